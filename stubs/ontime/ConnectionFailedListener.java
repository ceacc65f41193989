// Stand-in for Play services' OnConnectionFailedListener (renamed) (used by LocationServiceBuilder.java); compile-only.
package ontime;

public interface ConnectionFailedListener {
}
