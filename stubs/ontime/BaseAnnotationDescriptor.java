// Stand-in for kotlin-reflect's JavaAnnotationDescriptor (used by LazyAnnotationDescriptor.java); compile-only.
package ontime;

import java.util.Map;

public abstract class BaseAnnotationDescriptor {
    public BaseAnnotationDescriptor(LazyResolveContext c, AnnotationReference annotation, FqName fqName) {
    }

    public abstract Map<ExpressionContext, ConstantArgument<?>> getAllValueArguments();
}
