// Stand-in for a kotlin-reflect type descriptor (used by FunctionLambda.java); compile-only.
package ontime;

public interface TypeDescriptor {
}
