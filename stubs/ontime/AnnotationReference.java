// Stand-in for kotlin-reflect's JavaAnnotation (used by AnnotationValueMapper.java, LazyAnnotationDescriptor.java); compile-only.
package ontime;

public interface AnnotationReference {
}
