/*
 * Three-state protocol enum. Each constant carries an explicit number from 0 to 2.
 */
package ontime;

public enum TriState implements ProtoEnumLite {
    UNKNOWN(0),
    ENABLED(1),
    DISABLED(2);
    
    public final int number;

    @Override
    public final String toString() {
        // Produces text with the class name, identity hash, number and constant name, for example
        // number=1 name=ENABLED.
        return "<" + TriState.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
    }

    private TriState(int i) {
        this.number = i;
    }
}
