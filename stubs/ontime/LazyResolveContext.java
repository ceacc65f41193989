// Stand-in for kotlin-reflect's LazyJavaResolverContext (used by LazyAnnotationDescriptor.java, AnnotationOwner.java, PackageSource.kt); compile-only.
package ontime;

public class LazyResolveContext {
    public ResolverComponents components;
}
