/*
 * Checks whether notifications are allowed and schedules a reminder alarm for a stop. It also
 * handles the reminder dialog's two buttons. Confirm turns the picker position into minutes, has
 * the fragment's NotificationDialogViewModel set an alarm that broadcasts the stop code to
 * NotificationReceiver, and then closes the dialog. Cancel only closes it.
 */
package ontime

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import com.ellanix.easybus.notification.NotificationReceiver
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Whether the app may post notifications. */
class NotificationChecker(private val context: Context) {
    val isEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

/** Sets the alarm that fires the reminder notification of a stop. */
class NotificationDialogViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * minutes is multiplied as a Long, so 25 minutes sets the trigger 1,500,000 ms from now
     * without Int overflow.
     */
    fun setReminder(code: String, minutes: Int) {
        val context = getApplication<Application>()
        val intent = Intent(context, NotificationReceiver::class.java).putExtra("code", code)
        // The request code comes from the stop code. Setting a reminder again for the same stop
        // therefore matches the earlier PendingIntent, updates its extras and replaces its alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, code.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + minutes * 60_000L, pendingIntent)
    }
}

/** The reminder dialog's buttons. */
sealed class NotificationClickListener(protected val fragment: NotificationDialogFragment) : View.OnClickListener {
    class Cancel(fragment: NotificationDialogFragment) : NotificationClickListener(fragment) {
        override fun onClick(view: View) = fragment.close()
    }

    /** Sets the reminder after the minutes the picker shows, for the stop the dialog was opened with. */
    class Confirm(fragment: NotificationDialogFragment) : NotificationClickListener(fragment) {
        override fun onClick(view: View) {
            // A position of 0 gives 5 minutes and a position of 1 gives 45. Any fraction in the
            // product is dropped before the 5 is added.
            val minutes = (40 * fragment.binding.minutesPicker.position).toInt() + 5
            fragment.getViewModel<NotificationDialogViewModel>()
                .setReminder(fragment.requireArguments().getString("code")!!, minutes)
            fragment.close()
        }
    }
}
