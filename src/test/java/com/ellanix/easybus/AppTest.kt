package com.ellanix.easybus

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.After
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Base of the tests: the app as Robolectric starts it, with Koin stopped after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Context get() = RuntimeEnvironment.getApplication()

    inline fun <reified T : Any> koinGet(): T = GlobalContext.get().get()

    @After
    fun stopApp() = stopKoin()

    /** Runs the main looper until the condition holds, while background work goes on. */
    fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Condition not met in time")
    }

    /** Reports the network as on or off to the callbacks the app registered. */
    fun setConnected(connected: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(1)
        shadowOf(manager).networkCallbacks.forEach { if (connected) it.onAvailable(network) else it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
