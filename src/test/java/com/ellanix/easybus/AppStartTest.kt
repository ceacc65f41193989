/*
 * Checks the launch path under Robolectric. The Koin graph the app starts must yield a transit
 * repository with lines, a favorites repository and a connectivity object. The splash screen must
 * route to the intro first, and to the home screen once the "intro" preference is set. Each splash
 * launch is a fresh activity, so the second one reads the flag written between them.
 */
package com.ellanix.easybus

import android.content.Intent
import androidx.preference.PreferenceManager
import com.ellanix.easybus.home.HomeActivity
import com.ellanix.easybus.intro.IntroActivity
import com.ellanix.easybus.intro.SplashActivity
import ontime.ConnectivityInterface
import ontime.FavoritesRepository
import ontime.TransitRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AppStartTest : AppTest() {
    @Test
    fun startsWithTheIntroThenTheHomeScreen() {
        val koin = GlobalContext.get()
        // Resolving these first makes a broken definition fail here, before any activity starts.
        assertTrue(koin.get<TransitRepository>().database.lines.isNotEmpty())
        koin.get<FavoritesRepository>()
        koin.get<ConnectivityInterface>()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(IntroActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // commit writes synchronously, so the second splash already sees the flag.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("intro", true).commit()
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next: Intent = shadowOf(again).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // Home must set up from the very intent the splash built.
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
    }
}
