// Stand-in for Play services location's client (renamed) (used by LocationServiceBuilder.java); compile-only.
package ontime;

import android.content.Context;
import android.os.Looper;

public class LocationClientImpl implements ApiClient {
    public LocationClientImpl(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, String tag, ClientSettings clientSettings) {
    }
}
