/*
 * Annotation descriptor whose map of value arguments is computed lazily. The constructor registers
 * an AllValueArgumentsComputation with the storage manager of the resolve context.
 * getAllValueArguments returns the value from that lazy holder, so the work runs on first access
 * only.
 */
package ontime;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LazyAnnotationDescriptor extends BaseAnnotationDescriptor {
    /**
     * This is the property reference of the delegated allValueArguments property; index 0 is
     * its only entry.
     */
    public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(LazyAnnotationDescriptor.class), "allValueArguments",
            "getAllValueArguments()Ljava/util/Map;"))};
    public final LazyValue allValueArguments;

    public LazyAnnotationDescriptor(AnnotationReference annotation, LazyResolveContext c) {
        // The retention name from BuiltIns.FQ_NAMES is passed to the base constructor together
        // with the context and annotation.
        super(c, annotation, BuiltIns.FQ_NAMES.retention);
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        Intrinsics.checkNotNullParameter(c, "c");
        // The storage manager must be a LockBasedStorage, or this cast throws; the computation
        // receives this descriptor so it can read its annotation later.
        allValueArguments = ((LockBasedStorage) c.components.storageManager)
                .createLazyValue(new AllValueArgumentsComputation(this));
    }

    @Override
    public Map<ExpressionContext, ConstantArgument<?>> getAllValueArguments() {
        // Unchecked cast of whatever the lazy computation produced; the first call triggers it and
        // later calls reuse the result.
        return (Map) allValueArguments.getValue();
    }
}
