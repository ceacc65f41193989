/*
 * Lets the user pick a notification lead time in minutes, then confirm or cancel, but only while
 * the app's notifications are enabled. Each resume re-checks that state and switches between the
 * picker and an empty state whose action opens the app's notification settings. Moving the slider
 * updates the bubble and rebuilds the message with the minutes in bold, slightly larger text.
 */
package ontime

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ellanix.easybus.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationDialogFragment : BaseDialogFragment<DialogNotificationBinding>() {

  private val viewModel: NotificationDialogViewModel by viewModel()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) = DialogNotificationBinding.inflate(inflater, container, false)

  /**
   * Checked on resume rather than once at creation, so the view updates after the user comes back
   * from the settings screen.
   */
  override fun onResume() {
    super.onResume()

    val enabled = NotificationChecker(requireContext()).isEnabled
    binding.container.isVisible = enabled
    binding.emptyState.isVisible = !enabled

    if (!enabled) {
      binding.emptyState.setAction(R.string.notifications_enable) {
        val intent = Intent()

        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", requireContext().packageName)
        intent.putExtra("app_uid", requireContext().applicationInfo.uid)
        // The package name is set under two different keys, plus the uid, for the settings screen
        // to read.
        intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)

        startActivity(intent)
      }
    }
    else {
      // Clears the action so no stale click handler remains once notifications are on.
      binding.emptyState.setAction(null, null)
    }
  }

  private companion object {
    const val ZERO_INDEX = 0
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.apply {
      minutesPicker.apply {
        positionListener = {
          // Slider position 0..1 maps to 5..45 minutes
          val minutes = (40 * it).toInt() + 5

          binding.minutesPicker.bubbleText = minutes.toString()

          binding.notificationMessage.text = SpannableStringBuilder()
            .append(getString(R.string.notification_dialog_message_part_1))
            .append(" ")
            .also { sb ->
              val boldSpan = StyleSpan(Typeface.BOLD)
              val boldStart = sb.length
              val sizeSpan = RelativeSizeSpan(1.1f)
              // Both spans start at the same offset, so bold and the 1.1x size cover exactly the
              // formatted minutes text.
              val sizeStart = sb.length
              sb.append(String.format(getString(R.string.notification_dialog_message_part_2), minutes))
              sb.setSpan(sizeSpan, sizeStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
              sb.setSpan(boldSpan, boldStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // With the listener's mapping, 0.25 gives 40 * 0.25 = 10, plus 5, so 15 minutes.
        position = .25f
      }

      cancelBtn.setOnClickListener(NotificationClickListener.Cancel(this@NotificationDialogFragment))
      confirmBtn.setOnClickListener(NotificationClickListener.Confirm(this@NotificationDialogFragment))
    }
  }
}
