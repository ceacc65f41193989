// Stand-in for Play services' GoogleApiAvailabilityLight (renamed) (used by ApiAvailabilityCache.java); compile-only.
package ontime;

import android.content.Context;

public interface ApiAvailability {
    int getStatus(Context context, int requiredVersion);
}
