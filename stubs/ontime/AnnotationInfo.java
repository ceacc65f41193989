// Stand-in for kotlin-reflect's AnnotationDescriptor (used by AnnotationValueMapper.java, ConstantValueFactory.java); compile-only.
package ontime;

public interface AnnotationInfo {
}
