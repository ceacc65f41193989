// Stand-in for the sealed base class of ErrorResult (Kotlin, renamed) (used by ErrorResult.java); compile-only.
package ontime;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseResult {
    public BaseResult(boolean success, DefaultConstructorMarker marker) {
    }
}
