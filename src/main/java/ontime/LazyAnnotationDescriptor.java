package ontime;

import java.util.Map;

public final class LazyAnnotationDescriptor extends BaseAnnotationDescriptor {
    /**
     * This is the property reference passed to getValue when allValueArguments is read; index 0 is
     * its only entry.
     */
    public static final ReflectedProperty[] properties = {KotlinReflection.mutableProperty(new PropertyReferenceImpl(
            KotlinReflection.kotlinClassOf(LazyAnnotationDescriptor.class), "allValueArguments",
            "getAllValueArguments()Ljava/util/Map;"))};
    public final LazyValue allValueArguments;

    public LazyAnnotationDescriptor(AnnotationReference annotation, LazyResolveContext c) {
        super(c, annotation, BuiltIns.FQ_NAMES.retention);
        KotlinIntrinsics.requireParam(annotation, "annotation");
        KotlinIntrinsics.requireParam(c, "c");
        // The lazy value is created here, but it is computed only on first read, through the
        // storage manager from c.
        allValueArguments = ((LockBasedStorage) c.components.storageManager)
                .createLazyValue(new AllValueArgumentsComputation(this));
    }

    @Override
    public Map<ExpressionContext, ConstantArgument<?>> getAllValueArguments() {
        return (Map) Flowables.getValue(allValueArguments, properties[0]);
    }
}
