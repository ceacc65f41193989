// Stand-in for a Play services ads JSON helper (renamed) (used by AppIndexingConsumer.java, AttestationTokenPutter.java); compile-only.
package ontime;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static JSONObject getJsonObject(JSONObject json, String key) throws JSONException {
        return json.getJSONObject(key);
    }

    public static JSONObject getOrCreateJsonObject(JSONObject json, String key) throws JSONException {
        JSONObject child = json.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            json.put(key, child);
        }
        return child;
    }
}
