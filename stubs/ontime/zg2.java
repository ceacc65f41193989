// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java, ch2.java, eh2.java); compile-only.
package ontime;

import java.util.concurrent.Executor;

public class zg2 {
    public Object a;
    public Object b;
    public u63 c;
    public Executor d;
}
