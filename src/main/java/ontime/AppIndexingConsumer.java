/*
 * Merges a fixed set of extra JSON fields into the "content_info" object of each JSONObject it
 * receives. Any JSONException is logged and the merge stops at that point.
 */
package ontime;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppIndexingConsumer implements ResultConsumer {
    public final JSONObject extras;

    public AppIndexingConsumer(JSONObject jSONObject) {
        this.extras = jSONObject;
    }

    @Override
    public final void accept(Object obj) {
        JSONObject jSONObject2 = (JSONObject) obj;
        try {
            // Each key in extras overwrites the same key in contentInfo. If a put fails partway,
            // the keys already copied stay in place.
            JSONObject contentInfo = JsonUtils.getJsonObject(jSONObject2, "content_info");
            JSONObject jSONObject = this.extras;
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                contentInfo.put(key, jSONObject.get(key));
            }
        } catch (JSONException e) {
            Logger.logError("Failed putting app indexing json.");
        }
    }
}
