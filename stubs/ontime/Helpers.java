// Stand-in for kotlin-reflect type-resolution helpers (used by FunctionLambda.java); compile-only.
package ontime;

public final class Helpers {
    public static ResolvedType<?> resolveType(ClassDescriptor descriptor, boolean flag) {
        throw new UnsupportedOperationException();
    }

    public static ResolvedType<?> resolveType(TypeDescriptor descriptor, boolean flag) {
        throw new UnsupportedOperationException();
    }
}
