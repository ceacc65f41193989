// Stand-in for kotlin-reflect's JvmPackageScope state (used by SubpackageArrayProvider.kt); compile-only.
package ontime

interface PackageSource {
    val container: PackageFragment
    val resolver: LazyResolveContext
}
