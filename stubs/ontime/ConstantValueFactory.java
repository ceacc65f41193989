// Stand-in for kotlin-reflect's JavaAnnotationMapper (used by AnnotationValueMapper.java); compile-only.
package ontime;

public final class ConstantValueFactory {
    public static final ConstantValueFactory INSTANCE = new ConstantValueFactory();

    public AnnotationInfo createValue(AnnotationReference annotation, LazyResolveContext c) {
        throw new UnsupportedOperationException();
    }
}
