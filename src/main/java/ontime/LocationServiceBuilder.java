/*
 * Builder that creates a LocationClientImpl under the name "locationServices" from the context,
 * looper, callbacks and client settings.
 */
package ontime;

import android.content.Context;
import android.os.Looper;

public final class LocationServiceBuilder extends ApiClientBuilder {
    @Override
    public final ApiClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return new LocationClientImpl(context, looper, connectionCallbacks, connectionFailedListener, "locationServices", clientSettings);
    }
}
