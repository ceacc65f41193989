// Stand-in for kotlin-reflect's package fragment descriptor (used by SubpackageArrayProvider.kt); compile-only.
package ontime;

import java.util.Map;

public interface PackageFragment {
    Map<Name, FqName> getPackageMap();
}
