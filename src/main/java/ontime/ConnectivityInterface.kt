package ontime

import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.Flowable

/** Whether the device is online, now and as a stream of changes. ConnectivityMonitor implements it. */
interface ConnectivityInterface {
    fun isConnected(): Boolean
    fun observeConnected(): Flowable<Boolean>
}

/** The same service under the names its other callers use. */
typealias ConnectivityService = ConnectivityInterface
typealias ConnectivityChecker = ConnectivityInterface

/** Feeds network availability into the monitor's processor. */
class ConnectivityCallback(private val monitor: ConnectivityMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.connectionProcessor.onNext(true)
    }

    override fun onLost(network: Network) {
        monitor.connectionProcessor.onNext(false)
    }
}
