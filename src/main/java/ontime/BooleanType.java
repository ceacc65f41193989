/*
 * Primitive type named "Boolean", built on BooleanTypeRegistry.INSTANCE, with a shared BOOLEAN
 * instance.
 */
package ontime;

public final class BooleanType extends PrimitiveTypeBase
{
    public static final BooleanType BOOLEAN;
    
    static {
        BOOLEAN = new BooleanType();
    }
    
    public BooleanType() {
        super("Boolean", BooleanTypeRegistry.INSTANCE, null);
    }
}
