// Stand-in for kotlin-reflect's ReflectJavaClass (used by NonEnumMethodFilter.java); compile-only.
package ontime;

public interface ReflectClass {
    boolean isEnum();
}
