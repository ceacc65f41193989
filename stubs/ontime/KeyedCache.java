// Stand-in for a Play services ads signal-collection (gass) internal (renamed) (used by SignatureHashTask.java); compile-only.
package ontime;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class KeyedCache<T> {
    private final ConcurrentHashMap<String, AtomicReference<T>> map = new ConcurrentHashMap<>();

    public AtomicReference<T> getOrCreate(String key) {
        return map.computeIfAbsent(key, k -> new AtomicReference<>());
    }
}
