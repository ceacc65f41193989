/*
 * Tracks network connectivity as a Boolean. The constructor registers a callback with the system
 * ConnectivityManager and passes it this monitor. isConnected reads the latest stored value, and
 * observeConnected streams only the changes.
 */
package ontime

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class ConnectivityMonitor(context: Context) : ConnectivityInterface {

    /**
     * Starts at false, so the value is never null and isConnected reports no connection until true
     * is pushed.
     */
    val connectionProcessor = BehaviorProcessor.createDefault(false)

    init {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(networkRequest, ConnectivityCallback(this))
    }

    override fun isConnected(): Boolean
    {
        return connectionProcessor.value!!
    }

    override fun observeConnected(): Flowable<Boolean>
    {
        return connectionProcessor.distinctUntilChanged()
    }

}
