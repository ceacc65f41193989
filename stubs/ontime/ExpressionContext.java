// Stand-in for kotlin-reflect's Name of an annotation argument (used by ConstantValueNode.java, LazyAnnotationDescriptor.java); compile-only.
package ontime;

public final class ExpressionContext {
}
