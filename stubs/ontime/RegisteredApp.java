// Stand-in for Firebase's FirebaseApp registry (renamed) (used by RefreshReceiver.java); compile-only.
package ontime;

import java.util.HashMap;
import java.util.Map;

public class RegisteredApp {
    public static final Object LOCK = new Object();
    public static final Map<String, RegisteredApp> INSTANCES = new HashMap<>();

    public void refresh() {
    }
}
