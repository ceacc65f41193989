// Stand-in for a Play services API client (renamed) (used by ApiAvailabilityCache.java); compile-only.
package ontime;

public interface ApiRequest {
    int getRequiredVersion();
}
