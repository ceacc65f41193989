// Stand-in for kotlin-reflect's JavaLiteralAnnotationArgument (used by ConstantValueNode.java); compile-only.
package ontime;

public interface ConstantMarker {
}
