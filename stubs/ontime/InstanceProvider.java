// Stand-in for a Dagger provider as shaded in Play services (renamed) (used by ResultProvider.java); compile-only.
package ontime;

public interface InstanceProvider<T> extends Provider<T> {
}
