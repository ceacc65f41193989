// Stand-in for kotlin-reflect's FunctionClassDescriptor (used by FunctionClassMemberScope.kt); compile-only.
package ontime;

public interface FunctionClassDescriptor extends ClassDescriptor {
    Kind getFunctionKind();

    enum Kind {
        Function,
        SuspendFunction
    }
}
