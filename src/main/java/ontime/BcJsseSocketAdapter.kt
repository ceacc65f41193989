/*
 * Connects OkHttp's ALPN handling to BC-JSSE sockets. configureProtocols writes the protocol names
 * into a socket's parameters, and getSelectedProtocol reads back the negotiated name; the provider
 * factory lets callers find this adapter.
 */
package ontime

import javax.net.ssl.SSLSocket

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import org.bouncycastle.jsse.BCSSLSocket

/**
 * Supports sockets of the BC-JSSE provider, i.e. [BCSSLSocket].
 */
internal class BcJsseSocketAdapter : SocketAdapter {
    companion object {
        val provider: SocketAdapterFactory = BcJsseSocketAdapterFactory()
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast is unchecked, so callers must first get true from isSupported; a null or empty
        // negotiated name is returned as null.
        return (sslSocket as BCSSLSocket).applicationProtocol.let { proto ->
            if (proto.isNullOrEmpty()) {
                null
            } else {
                proto
            }
        }
    }

    override fun supportsAlpn(): Boolean = AlpnSupport.isSupported

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSupported(sslSocket)) {
            (sslSocket as BCSSLSocket).apply {
                // The parameters object is read, edited and set back, so the new protocol list
                // reaches the socket through its setter.
                val sslParameters = parameters
                sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                parameters = sslParameters
            }
        }
    }
}
