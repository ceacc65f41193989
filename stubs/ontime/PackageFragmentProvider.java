// Stand-in for kotlin-reflect's package-part lookup (used by SubpackageArrayProvider.kt); compile-only.
package ontime;

public interface PackageFragmentProvider {
    PackageFragment findPackage(PackageFragment container, FqName name);
}
