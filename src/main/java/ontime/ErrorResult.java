/*
 * A failed result made with false and null; the error text is only null-checked.
 */
package ontime;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends BaseResult {
    public ErrorResult(String error) {
        super(false, null);
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
