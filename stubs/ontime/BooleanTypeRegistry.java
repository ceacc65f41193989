// Stand-in for kotlin-reflect's ReturnsBoolean type lambda (used by BooleanType.java); compile-only.
package ontime;

public final class BooleanTypeRegistry {
    public static final BooleanTypeRegistry INSTANCE = new BooleanTypeRegistry();
}
