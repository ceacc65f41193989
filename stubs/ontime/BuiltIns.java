// Stand-in for kotlin-reflect's KotlinBuiltIns.FQ_NAMES (used by LazyAnnotationDescriptor.java); compile-only.
package ontime;

public final class BuiltIns {
    public static final FqNames FQ_NAMES = new FqNames();

    public static final class FqNames {
        public final FqName retention = new FqName("kotlin.annotation.Retention");
    }
}
