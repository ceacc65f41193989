// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java, ga3.java); compile-only.
package ontime;

import java.util.concurrent.Executor;

public abstract class oa3 {
    public Executor a;

    public abstract ga3 b(pa3 stage, hi3<?> input);

    public abstract ea3 c(pa3 stage);
}
