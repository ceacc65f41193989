// Stand-in for OkHttp 4's platform SocketAdapter, absent from OkHttp 3.14 (used by BcJsseSocketAdapter.kt); compile-only.
package ontime

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

interface SocketAdapter {
    fun isSupported(sslSocket: SSLSocket): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun supportsAlpn(): Boolean

    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
