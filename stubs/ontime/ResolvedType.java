// Stand-in for a kotlin-reflect resolved type (used by FunctionLambda.java); compile-only.
package ontime;

public interface ResolvedType<T> {
}
