/*
 * Posts a reminder notification on the reminder channel whenever a broadcast arrives. Its tap and
 * its single action both open ScheduleActivity with the broadcast's "code" extra.
 */
package com.ellanix.easybus.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ellanix.easybus.R
import com.ellanix.easybus.schedule.ScheduleActivity

class NotificationReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		val intentTo: Intent = Intent(context, ScheduleActivity::class.java).putExtra("code", intent.getStringExtra("code"))
		// Because the request code is fixed and FLAG_UPDATE_CURRENT is set, each reminder rewrites
		// the extras of the same PendingIntent.
		val pendingIntent = PendingIntent.getActivity(context, 123123, intentTo, PendingIntent.FLAG_UPDATE_CURRENT)
		// The notify id is always 0, so a new reminder replaces any reminder still shown.
		val notification = NotificationCompat.Builder(
			context,
			"com.ellanix.easybus.reminder"
		).apply {
			setContentTitle(context.getString(R.string.notification_reminder))
			setContentText(context.getString(R.string.notification_reminder_text))
			setSmallIcon(R.drawable.ic_clock)
			setColor(ContextCompat.getColor(context, R.color.colorAccent))
			setAutoCancel(true)
			setContentIntent(pendingIntent)
			setDefaults(Notification.DEFAULT_ALL)
			setPriority(NotificationCompat.PRIORITY_HIGH)
			addAction(R.drawable.ic_clock, context.getString(R.string.notification_reminder_action), pendingIntent)
		}.build()
		((context.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager).notify(0, notification)
	}
}
