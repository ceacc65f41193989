// Stand-in for an obfuscated Play services ads internal (a task chain) (used by AdLoader.java); compile-only.
package ontime;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public abstract class ga3 {
    public oa3 f;

    public abstract ga3 a(int timeout, TimeUnit unit);

    public abstract ga3 b(gn1 stage);

    public abstract ga3 b(uo2<?> stage);

    public abstract ga3 c(jh3<?, ?> function, Executor executor);

    public abstract hi3 e();
}
