/*
 * Drives ScheduleActivity under Robolectric against a local ScheduleServer whose clock is fixed,
 * so the arrivals, wait times and hours it returns are the same on every run. Each test goes
 * through open, which stores the server's URL under schedule_server_url, sets the connection state
 * and only then builds the activity with the stop as the "stop" extra. Results arrive
 * asynchronously, so the tests poll with waitFor. They read the TransitListAdapter rows, the
 * favorite and reminder dialogs looked up by fragment tag, and FavoritesRepository.
 */
package com.ellanix.easybus.schedule

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.ellanix.easybus.AppTest
import com.ellanix.easybus.R
import com.ellanix.easybus.notification.NotificationReceiver
import localserver.ScheduleServer
import ontime.ClickActionHandler
import ontime.ConnectivityInterface
import ontime.DialogEditFavoriteBinding
import ontime.EditFavoriteDialog
import ontime.EmptyStateRow
import ontime.Favorite
import ontime.FavoritesRepository
import ontime.LinesAtStop
import ontime.NotificationDialogFragment
import ontime.Schedule
import ontime.TransitListAdapter
import ontime.TransitRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

class ScheduleActivityTest : AppTest() {
    /**
     * The clock is fixed so the arrivals the server computes, and the expected hours and wait
     * times in the first test, never change between runs.
     */
    private val server = ScheduleServer(Clock.fixed(Instant.parse("2024-05-06T10:14:30Z"), ZoneOffset.UTC))

    /**
     * Runs after every test; the empty-state test also closes the server early to make the service
     * unreachable.
     */
    @After
    fun stopServer() = server.close()

    private fun open(intent: Intent, connected: Boolean = true): ScheduleActivity {
        // commit() writes synchronously, so the URL is already stored when the activity is built
        // below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("schedule_server_url", server.url()).commit()
        koinGet<ConnectivityInterface>()
        setConnected(connected)
        return Robolectric.buildActivity(ScheduleActivity::class.java, intent).setup().get()
    }

    /**
     * The stop is looked up by code in TransitRepository; if findStops returned nothing, first()
     * would throw NoSuchElementException.
     */
    private fun open(code: String, connected: Boolean = true) = open(Intent(app, ScheduleActivity::class.java)
        .putExtra("stop", koinGet<TransitRepository>().findStops(listOf(code)).first()), connected)

    /**
     * Row 0 is a LinesAtStop, and the arrivals follow as Schedule items.
     */
    private val ScheduleActivity.rows get() = (binding.scheduleList.adapter as TransitListAdapter).items

    @Test
    fun listsTheArrivalsTheServiceComputesAndBecomesARecentStop() {
        val activity = open("RIB1")
        // The arrivals load asynchronously, so the test waits for the first Schedule row before
        // comparing.
        waitFor { activity.rows.any { it is Schedule } }
        assertEquals(
            listOf("ZR Boavista - B. Sucesso < 1 ", "500 Praça da Liberdade 2 10:17", "500 Praça da Liberdade 14 10:29",
                "ZR Boavista - B. Sucesso 15 10:30", "500 Praça da Liberdade 26 10:41", "ZR Boavista - B. Sucesso 30 10:45",
                "500 Praça da Liberdade 38 10:53"),
            activity.rows.filterIsInstance<Schedule>().map { "${it.lineCode} ${it.destination} ${it.waitTime} ${it.hour}" })
        // Each line is read as a pair of code and Boolean, and only the first three pairs are
        // checked.
        val lines = (activity.rows[0] as LinesAtStop).lines.map { it.line }
        assertEquals(listOf("500" to true, "ZC" to false, "ZR" to true), lines.take(3))
        val list = activity.binding.scheduleList
        // Measuring and laying out at a fixed size makes the RecyclerView create child views.
        // Child 1 is the first arrival, whose wait time is "< 1" and whose hour is empty, and it
        // must show "Passing".
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        assertEquals("Passing", list.getChildAt(1).findViewById<TextView>(R.id.hour).text)
        // Opening a stop records it as recent, and that write is asynchronous.
        waitFor { koinGet<FavoritesRepository>().observeRecent().blockingFirst().map { it.code } == listOf("RIB1") }
    }

    @Test
    fun showsTheEmptyStateOfflineOrWhenTheServiceIsUnreachable() {
        // When offline, the empty state is already the last row once setup returns, so no wait is
        // needed.
        assertTrue(open("RIB1", connected = false).rows.last() is EmptyStateRow)
        // With the server closed, the next request fails even though the device counts as
        // connected.
        server.close()
        val activity = open("RIB1")
        waitFor { activity.rows.last() is EmptyStateRow }
    }

    /**
     * Waits until fabFavorite carries a ClickActionHandler with the given id, clicks it and
     * returns the binding of the EditFavoriteDialog shown under tag. In these tests, id 3 goes
     * with CreateFavorite and id 2 with EditFavorite.
     */
    private fun ScheduleActivity.dialog(tag: String, handler: Int): DialogEditFavoriteBinding {
        waitFor { (shadowOf(binding.fabFavorite).onClickListener as ClickActionHandler).id == handler }
        binding.fabFavorite.performClick()
        waitFor { supportFragmentManager.findFragmentByTag(tag) != null }
        return (supportFragmentManager.findFragmentByTag(tag) as EditFavoriteDialog).binding as DialogEditFavoriteBinding
    }

    /**
     * Returns pairs of code and custom name from the first emission of the saved favorites.
     */
    private fun saved() = koinGet<FavoritesRepository>().observeFavorites().blockingFirst().map { it.code to it.customName }

    @Test
    fun addsRenamesAndDeletesTheFavoriteThroughTheDialog() {
        val activity = open("PRLB2")
        activity.dialog("CreateFavorite", 3).apply { favoriteCustomName.setText("Home"); saveBtn.performClick() }
        waitFor { saved() == listOf("PRLB2" to "Home") }
        // The edit dialog must open prefilled with the name saved by the create dialog.
        activity.dialog("EditFavorite", 2).apply {
            assertEquals("Home", favoriteCustomName.text.toString())
            favoriteCustomName.setText("Work")
            saveBtn.performClick()
        }
        waitFor { saved() == listOf("PRLB2" to "Work") }
        activity.dialog("EditFavorite", 2).deleteBtn.performClick()
        waitFor { saved().isEmpty() }
    }

    @Test
    fun aNewFavoriteGoesAfterTheHighestOrderLeftByDeletions() {
        // Seeds two favorites with orders 1 and 2. A new favorite for PRLB2 must then get order 3,
        // one above the highest.
        koinGet<FavoritesRepository>().saveFavorites(listOf(Favorite("RIB1", "Ribeira", 1, null), Favorite("TRD1", "Trindade", 2, null)))
        waitFor { saved().size == 2 }
        open("PRLB2").dialog("CreateFavorite", 3).apply { favoriteCustomName.setText("Home"); saveBtn.performClick() }
        waitFor { saved().size == 3 }
        assertEquals(3, koinGet<FavoritesRepository>().observeFavorites().blockingFirst().single { it.code == "PRLB2" }.order)
    }

    @Test
    fun theReminderFiresANotificationThatOpensTheScheduleOfTheStop() {
        val activity = open("PRLB2")
        activity.binding.fabNotification.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("Notification") != null }
        (activity.supportFragmentManager.findFragmentByTag("Notification") as NotificationDialogFragment).binding.confirmBtn.performClick()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The alarm must be set for about 15 minutes from now, within 5 seconds either way.
        assertEquals(System.currentTimeMillis() + 15 * 60_000.0, alarm.triggerAtMs.toDouble(), 5000.0)

        // Hands the intent saved in the alarm's PendingIntent straight to the receiver, which
        // posts the notification.
        NotificationReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("com.ellanix.easybus.reminder", notification.channelId)
        // Opening the notification's content intent must show the same stop and its arrivals.
        val again = open(shadowOf(notification.contentIntent).savedIntent)
        assertEquals("Praça da Liberdade", again.binding.stopName.text)
        waitFor { again.rows.any { it is Schedule && it.lineCode == "500" && it.destination == "Matosinhos (Mercado)" } }
    }
}
