// Stand-in for a Play services value-and-executor pair (renamed) (used by ResultProvider.java); compile-only.
package ontime;

import java.util.concurrent.Executor;

public class Holder<T> {
    public Holder(T value, Executor executor) {
    }
}
