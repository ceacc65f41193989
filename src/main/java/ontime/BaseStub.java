/*
 * Abstract base that passes null to the ok4 constructor and exposes a zero defaultFlags constant.
 */
package ontime;

public abstract class BaseStub extends ok4 implements ms0 {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    protected BaseStub() {
        super(null);
    }
}
