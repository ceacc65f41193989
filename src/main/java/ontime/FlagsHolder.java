/*
 * An abstract base that adds the NONE flag constant, set to zero.
 */
package ontime;

public abstract class FlagsHolder extends FlagsHolderBase {

    public static final int NONE;

    static {
        NONE = 0;
    }
}
