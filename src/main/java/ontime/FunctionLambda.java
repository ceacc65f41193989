/*
 * Kotlin zero-argument lambda that picks between two Helpers.resolveType calls by its kind tag.
 * The source object is cast to the type that kind expects.
 */
package ontime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FunctionLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object source;

    @Override
    public final Object invoke() {
        // Kind 0 resolves a ClassDescriptor with true, and kind 1 resolves a TypeDescriptor with
        // false. Any other kind throws a NullPointerException, because throw null does that.
        switch (this.kind) {
            case 0:
                return Helpers.resolveType((ClassDescriptor) this.source, true);
            case 1:
                return Helpers.resolveType((TypeDescriptor) this.source, false);
            default:
                throw null;
        }
    }

    public FunctionLambda(int kind, Object source) {
        // 0 is the lambda's arity, matching Function0.
        super(0);
        this.kind = kind;
        this.source = source;
    }
}
