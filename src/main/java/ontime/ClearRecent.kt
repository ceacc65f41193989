package ontime

import android.view.View
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The settings screen under the name its activity uses. */
typealias SettingsFragment = AppPreferencesFragment

/** Deletes the recent stops for the clear recent dialog. */
class ClearRecentDialogViewModel(private val repository: FavoritesRepository) : ViewModel() {
    fun clearRecent() {
        Completable.fromAction { repository.getDao().deleteRecent() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}

/** The clear recent dialog's buttons. */
sealed class ClearRecentClickListener(protected val fragment: ClearRecentDialogFragment) : View.OnClickListener {
    class Cancel(fragment: ClearRecentDialogFragment) : ClearRecentClickListener(fragment) {
        override fun onClick(view: View) = fragment.close()
    }

    class Delete(fragment: ClearRecentDialogFragment) : ClearRecentClickListener(fragment) {
        override fun onClick(view: View) {
            fragment.getViewModel<ClearRecentDialogViewModel>().clearRecent()
            fragment.close()
        }
    }
}
