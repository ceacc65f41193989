// Stand-in for Play services' Api.Client (renamed) (used by LocationServiceBuilder.java, LocationClientImpl.java); compile-only.
package ontime;

public interface ApiClient {
}
