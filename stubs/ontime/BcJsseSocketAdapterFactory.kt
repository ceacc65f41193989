// Stand-in for the socket-adapter factory of OkHttp 4's BouncyCastleSocketAdapter (used by BcJsseSocketAdapter.kt); compile-only.
package ontime

class BcJsseSocketAdapterFactory : SocketAdapterFactory
