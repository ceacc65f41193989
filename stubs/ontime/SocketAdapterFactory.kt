// Stand-in for OkHttp 4's DeferredSocketAdapter.Factory (used by BcJsseSocketAdapter.kt); compile-only.
package ontime

interface SocketAdapterFactory
