// Stand-in for kotlin-reflect's JavaResolverComponents (used by LazyAnnotationDescriptor.java, SubpackageArrayProvider.kt); compile-only.
package ontime;

public class ResolverComponents {
    public StorageManager storageManager;
    public PackageFragmentProvider provider;
}
