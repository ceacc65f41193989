// Stand-in for kotlin-reflect's ReturnsCheck (used by BooleanType.java); compile-only.
package ontime;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PrimitiveTypeBase {
    public PrimitiveTypeBase(String name, Object type, DefaultConstructorMarker marker) {
    }
}
