// Stand-in for kotlin-reflect's ClassDescriptor (used by FunctionLambda.java, ClassDeclarationFilter.kt, FunctionClassMemberScope.kt); compile-only.
package ontime;

public interface ClassDescriptor {
}
