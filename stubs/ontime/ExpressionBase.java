// Stand-in for kotlin-reflect's ReflectJavaAnnotationArgument (used by ConstantValueNode.java); compile-only.
package ontime;

public abstract class ExpressionBase {
    public ExpressionBase(ExpressionContext context) {
    }
}
