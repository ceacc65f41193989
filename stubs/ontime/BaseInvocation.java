// Stand-in for Moshi's package-private ClassFactory (used by MethodInvocation.java); compile-only.
package ontime;

public abstract class BaseInvocation {
    public abstract Object invoke();
}
