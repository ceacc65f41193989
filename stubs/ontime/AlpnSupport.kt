// Stand-in for OkHttp 4's BouncyCastlePlatform.isSupported (used by BcJsseSocketAdapter.kt); compile-only.
package ontime

object AlpnSupport {
    val isSupported: Boolean = try {
        Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, AlpnSupport::class.java.classLoader)
        true
    } catch (_: ClassNotFoundException) {
        false
    }
}
