// Stand-in for an obfuscated Play services ads internal (used by DelegatingService.java, ks2.java); compile-only.
package ontime;

import android.content.Context;

public class ss2 {
    public ss2(dk1 component, Context context, ms2 state, w63 config) {
    }

    public boolean r() {
        throw new UnsupportedOperationException();
    }
}
