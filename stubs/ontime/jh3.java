// Stand-in for an obfuscated Play services ads internal (a function) (used by AdLoader.java, ik2.java, ch2.java, eh2.java); compile-only.
package ontime;

public interface jh3<I, O> {
    O a(I input);
}
