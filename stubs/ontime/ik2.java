// Stand-in for an obfuscated Play services ads internal (future helpers) (used by AdLoader.java); compile-only.
package ontime;

import java.util.concurrent.Executor;

public final class ik2 {
    public static <V> hi3<V> m(V value) {
        throw new UnsupportedOperationException();
    }

    public static <O> hi3<O> q(hi3<?> input, jh3<?, ?> function, Executor executor) {
        throw new UnsupportedOperationException();
    }
}
