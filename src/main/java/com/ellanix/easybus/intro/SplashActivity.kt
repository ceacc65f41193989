/*
 * Creates the reminder and news notification channels on API 26 and above, then starts exactly one
 * next screen and finishes. The "intro" preference, set by IntroActivity's confirm button, chooses
 * between the intro and further routing. Once the intro has been seen, an "open_play_store" extra
 * of "true" opens this package's store page; otherwise HomeActivity starts.
 */
package com.ellanix.easybus.intro

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.ellanix.easybus.R
import com.ellanix.easybus.home.HomeActivity

class SplashActivity : AppCompatActivity() {

	/**
	 * Creates the notification channels, then opens the intro, the home screen or the Play Store page.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		//Create notification channels for Android O.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Bus reminder.
			val channel =
				NotificationChannel("com.ellanix.easybus.reminder", getString(R.string.notification_reminder), NotificationManager.IMPORTANCE_HIGH)
			// The reminder channel id must match the one NotificationReceiver builds with.
			// Creating a channel that already exists on each launch does not reset the importance
			// the user has chosen.
			channel.enableVibration(true)
			channel.enableLights(true)
			channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
			channel.description = getString(R.string.notifications_reminder_channel_description)
			getSystemService(
				NotificationManager::class.java
			)?.createNotificationChannel(channel)

			// News channel.
			val channel1 = NotificationChannel("com.ellanix.easybus.news", getString(R.string.notification_news), NotificationManager.IMPORTANCE_DEFAULT)
			channel1.enableVibration(true)
			channel1.enableLights(true)
			channel1.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
			channel1.description = getString(R.string.notifications_news_channel_description)
			getSystemService(
				NotificationManager::class.java
			)?.createNotificationChannel(channel1)
		}

		// Intro page.
		if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("intro", false)) {
			// Intro already seen: open the Play Store if requested, else the home screen.
			val opener = intent?.getStringExtra("open_play_store")
			// toBoolean gives true only for "true", ignoring case, so a missing extra or any other
			// text leads to the home screen.
			if(opener != null && opener.toBoolean()) {
				startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
			} else {
				startActivity(Intent(this, HomeActivity::class.java))
			}
		} else {
			startActivity(Intent(this, IntroActivity::class.java))
		}

		// This runs on every branch, so the splash never stays in the back stack.
		finish()
	}
}
