/*
 * Shared Kotlin predicate that yields true for descriptors that are not fake members.
 */
package ontime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NegatedPredicate extends Lambda implements Function1 {
    public static final NegatedPredicate instance = new NegatedPredicate();

    @Override
    public Object invoke(Object value) {
        Descriptor it = (Descriptor) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The descriptor must be a MemberModel or the cast throws; the result is a boxed Boolean.
        return !((MemberModel) it).isFake();
    }

    public NegatedPredicate() {
        super(1);
    }
}
