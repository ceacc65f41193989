// Stand-in for the remote configuration service of the published app (a hosted key/value
// configuration). It fetches the configuration as a flat JSON object from <server>/config, where
// <server> is the "config_server_url" setting (default: R.string.config_server_url, this machine);
// stubs/localserver/TransitDataServer answers it in runs and tests.
package ontime;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.ellanix.easybus.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class RemoteConfigService {
    private final Context context;

    public RemoteConfigService(Context context) {
        this.context = context;
    }

    /** The configuration's keys and values, read when subscribed, on an I/O thread as the real service answers. */
    public Single<Map<String, String>> fetch() {
        return Single.fromCallable(() -> {
            String server = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("config_server_url", context.getString(R.string.config_server_url));
            HttpURLConnection connection = (HttpURLConnection) new URL(new URL(server), "config").openConnection();
            try (InputStream in = connection.getInputStream()) {
                if (connection.getResponseCode() != 200) {
                    throw new IOException("Remote configuration: HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                JSONObject json = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
                Map<String, String> values = new HashMap<>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.getString(key));
                }
                return values;
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }
}
