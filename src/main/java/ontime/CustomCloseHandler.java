/*
 * Sets an AdWebView's custom-close flag to true only when the event map's "custom_close" entry
 * equals "1".
 */
package ontime;

import java.util.Map;

public final class CustomCloseHandler implements EventHandler {
    @Override
    public final void onEvent(Object obj, Map map) {
        ((AdWebView) obj).setCustomClose("1".equals(map.get("custom_close")));
    }
}
