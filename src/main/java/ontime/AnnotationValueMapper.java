/*
 * Kotlin one-argument lambda that turns an AnnotationReference into a constant value through
 * ConstantValueFactory, using the resolver of the AnnotationOwner it was built with.
 */
package ontime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnnotationValueMapper extends Lambda implements Function1 {
    public final AnnotationOwner owner;

    @Override
    public Object invoke(Object value) {
        AnnotationReference annotation = (AnnotationReference) value;
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        return ConstantValueFactory.INSTANCE.createValue(annotation, this.owner.resolver);
    }

    public AnnotationValueMapper(AnnotationOwner owner) {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument.
        super(1);
        this.owner = owner;
    }
}
