// Stand-in for Play services' ClientSettings (renamed) (used by LocationServiceBuilder.java); compile-only.
package ontime;

public class ClientSettings {
}
