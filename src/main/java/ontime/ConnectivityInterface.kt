package ontime

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import io.reactivex.Flowable

/** Whether the device is online, now and as a stream of changes. ConnectivityMonitor implements it. */
interface ConnectivityInterface {
    fun isConnected(): Boolean
    fun observeConnected(): Flowable<Boolean>
}

/** The same service under the names its other callers use. */
typealias ConnectivityService = ConnectivityInterface
typealias ConnectivityChecker = ConnectivityInterface

/**
 * Feeds network availability into the monitor's processor, on the main thread: Android calls
 * network callbacks on a thread of its own, and the screens update their views from this stream.
 */
class ConnectivityCallback(private val monitor: ConnectivityMonitor) : ConnectivityManager.NetworkCallback() {
    private val mainThread = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        mainThread.post { monitor.connectionProcessor.onNext(true) }
    }

    override fun onLost(network: Network) {
        mainThread.post { monitor.connectionProcessor.onNext(false) }
    }
}
