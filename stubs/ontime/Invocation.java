// Stand-in for kotlin-reflect's BoundCaller marker (used by ReflectiveMethodCall.java); compile-only.
package ontime;

public interface Invocation {
}
