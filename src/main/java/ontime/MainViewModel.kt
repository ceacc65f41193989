package ontime

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The rating and the improvements text the user gave in the rate dialog. */
class MainViewModel : ViewModel() {
    val rate = MutableLiveData<Int>()
    val rateDetails = MutableLiveData<String>()

    fun setRate(rating: Int) = rate.setValue(rating)

    fun setRateDetails(details: String) = rateDetails.setValue(details)
}
