// Stand-in for kotlin-reflect's LazyJavaAnnotations (used by AnnotationValueMapper.java); compile-only.
package ontime;

public class AnnotationOwner {
    public LazyResolveContext resolver;
}
