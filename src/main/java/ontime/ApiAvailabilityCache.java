package ontime;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.util.Objects;

/**
 * Caches availability status codes by required version.
 */
public final class ApiAvailabilityCache {
    public final SparseIntArray cache = new SparseIntArray();

    public GoogleApiAvailabilityLight apiAvailability;

    /**
     * Creates a cache for status codes resolved by the given <strong>availability</strong> logic.
     *
     * @param availability the {@link GoogleApiAvailabilityLight} analyzer logic
     */
    public ApiAvailabilityCache(final GoogleApiAvailabilityLight availability) {
        this.apiAvailability = Objects.requireNonNull(availability, "null reference");
    }

    /**
     * Resolves the status of the given {@link ApiRequest request}.
     *
     * @param context the application context
     * @param request the request instance to query
     * @return the resolved status code, 0 when available
     */
    public final int resolveAvailability(final Context context,
                                         final ApiRequest request) {

        // check if the parameters supplied are valid
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(request, "null reference");
        final int currentVersion = request.getRequiredVersion();

        // check if the specific requested version has been already cached
        int status = cache.get(currentVersion, -1);
        // -1 stands for "no entry", so a stored status of -1 is resolved again on every call.
        if (status != -1) {
            return status;
        }

        // a newer version already known to be available covers this one too
        for (int i = 0; i < cache.size(); i++) {
            int version = cache.keyAt(i);
            // For example, a cache holding {20: 0} answers a request for 15 with 0 without
            // querying. Only status 0 is carried down to older versions, never an error code.
            if (version > currentVersion && cache.get(version) == ConnectionResult.SUCCESS) {
                status = ConnectionResult.SUCCESS;
                break;
            }
        }

        // lastly, use the actual utility to query the API availability
        if (status == -1) {
            status = apiAvailability.isGooglePlayServicesAvailable(
                    context,
                    currentVersion);
        }

        // cache the resolved result code and return
        cache.put(currentVersion, status);
        return status;
    }
}
