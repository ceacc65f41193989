// Stand-in for kotlin-reflect's ConstantValue (used by LazyAnnotationDescriptor.java); compile-only.
package ontime;

public interface ConstantArgument<T> {
}
