/*
 * Shared singleton of cr7 built with a null argument.
 */
package ontime;

public final class EmptyInstance extends cr7 {
    public static final EmptyInstance INSTANCE = new EmptyInstance();

    public EmptyInstance() {
        super(null);
    }
}
