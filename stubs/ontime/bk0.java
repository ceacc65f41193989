// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java); compile-only.
package ontime;

import android.os.Handler;

public class bk0 {
    public static Handler i;
}
