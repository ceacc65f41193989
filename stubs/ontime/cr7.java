// Stand-in for an obfuscated kotlin-reflect sealed base class (used by EmptyInstance.java); compile-only.
package ontime;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class cr7 {
    public cr7(DefaultConstructorMarker marker) {
    }
}
