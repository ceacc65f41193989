/*
 * Asks for a star rating and optional improvement text, then writes both to the activity-scoped
 * MainViewModel, so the hosting activity sees the answer after the dialog closes. Cancel writes
 * DEFAULT_VALUE and an empty string instead.
 */
package ontime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.ellanix.easybus.databinding.DialogRateThisAppBinding

class RateAppDialogFragment: BaseDialogFragment<ViewBinding>() {
   companion object {
      const val DEFAULT_VALUE = 0
   }

   private val viewModel: MainViewModel by activityViewModels()

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
      = DialogRateThisAppBinding.inflate(inflater, container, false)

   /**
    * Submit starts disabled and is enabled on the first rating change; the improvement field shows
    * only for ratings below 5.
    */
   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      (_binding!! as DialogRateThisAppBinding).rateAppStars.setOnRatingBarChangeListener { _, rating, _ ->
         (_binding!! as DialogRateThisAppBinding).submitBtn.isEnabled = true
         (_binding!! as DialogRateThisAppBinding).rateAppImprovements.visibility =
            if(rating < 5) View.VISIBLE
            else View.GONE
      }

      (_binding!! as DialogRateThisAppBinding).submitBtn.isEnabled = false

      (_binding!! as DialogRateThisAppBinding).submitBtn.setOnClickListener {
         // The float rating is truncated, so 3.5 stars is stored as 3; the text is sent even when
         // its field is hidden.
         viewModel.setRate((_binding!! as DialogRateThisAppBinding).rateAppStars.rating.toInt())
         viewModel.setRateDetails((_binding!! as DialogRateThisAppBinding).rateAppImprovements.text.toString())
         close()
      }

      (_binding!! as DialogRateThisAppBinding).cancelBtn.setOnClickListener {
         // Cancel overwrites any earlier values so that a dismissed dialog reports no rating.
         viewModel.setRate(DEFAULT_VALUE)
         viewModel.setRateDetails(EMPTY_STRING)
         close()
      }
   }
}
