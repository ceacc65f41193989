// Stand-in for Play services' ConnectionCallbacks (renamed) (used by LocationServiceBuilder.java); compile-only.
package ontime;

public interface ConnectionCallbacks {
}
