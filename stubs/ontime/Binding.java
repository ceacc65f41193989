// Stand-in for the binding type that AbstractBindingSource hands out (used by AbstractBindingSource.java); compile-only.
package ontime;

public interface Binding {
}
