// Stand-in for Play services' Api.AbstractClientBuilder (renamed) (used by LocationServiceBuilder.java); compile-only.
package ontime;

import android.content.Context;
import android.os.Looper;

public abstract class ApiClientBuilder {
    public abstract ApiClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener);
}
