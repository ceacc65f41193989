/*
 * Builds the settings screen from an XML resource and opens a confirmation dialog when the
 * clear_recent preference is tapped.
 */
package ontime

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ellanix.easybus.R

class AppPreferencesFragment : PreferenceFragmentCompat() {

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    addPreferencesFromResource(R.xml.app_preferences)

    findPreference<Preference?>("clear_recent")?.setOnPreferenceClickListener {
      ClearRecentDialogFragment().show(parentFragmentManager, "ClearRecent")
      // Returning true marks the click as handled.
      true
    }
  }
}
