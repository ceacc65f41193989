/*
 * Abstract Binder base that implements RemoteInterface and exposes a constant default flags value
 * of 0.
 */
package ontime;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}
