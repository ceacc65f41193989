// Stand-in for an obfuscated Play services internal (a Binder stub base) (used by BaseStub.java, GmsBrokerProxy.java); compile-only.
package ontime;

import android.os.Binder;

public abstract class ok4 extends Binder {
    protected ok4(String descriptor) {
    }
}
