package ontime;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Putter for pii json, used to write pii.attok of the attestation-token.
 */
public final class AttestationTokenPutter implements JsonPutter {
    public String token;

    /**
     * Creates a putter for the given attestation token.
     */
    public AttestationTokenPutter(String token) {
        this.token = token;
    }

    @Override
    public final void put(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            // The "pii" object is created even when the token is empty or null, so it may exist
            // without "attok".
            JSONObject piiJsonObj = JsonUtils.getOrCreateJsonObject(json, "pii");
            if (!TextUtils.isEmpty(token)) {
                piiJsonObj.put("attok", token);
            }
        } catch (JSONException e) {
            // The error is logged and not rethrown, so callers never see a JSONException.
            AppLog.error("Failed putting attestation token.", e);
        }
    }
}
