// Stand-in for a Play services ads gmsg handler interface (renamed) (used by CustomCloseHandler.java); compile-only.
package ontime;

import java.util.Map;

public interface EventHandler {
    void onEvent(Object target, Map<String, String> params);
}
