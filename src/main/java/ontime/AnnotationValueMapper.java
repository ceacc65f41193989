package ontime;

public final class AnnotationValueMapper extends KotlinLambda implements SingleArgFunction<AnnotationReference, AnnotationInfo> {
    public final AnnotationOwner owner;

    @Override
    public Object invoke(Object value) {
        AnnotationReference annotation = (AnnotationReference) value;
        KotlinIntrinsics.requireParam(annotation, "annotation");
        // Each annotation is converted with the owner's resolver; a null annotation throws before
        // conversion.
        return ConstantValueFactory.INSTANCE.createValue(annotation, this.owner.resolver);
    }

    public AnnotationValueMapper(AnnotationOwner owner) {
        super(1);
        this.owner = owner;
    }
}
