// Stand-in for kotlin-reflect's FunctionInvokeDescriptor.Factory (used by FunctionClassMemberScope.kt); compile-only.
package ontime;

public final class FunctionConstructors {
    public static FunctionDescriptor createConstructor(FunctionClassDescriptor functionClass, boolean isSuspend) {
        throw new UnsupportedOperationException();
    }
}
