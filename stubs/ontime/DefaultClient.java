// Stand-in for a Play services ads ClientApi implementation (renamed) (used by LazyClientHolder.java); compile-only.
package ontime;

public class DefaultClient implements ClientApi {
    public DefaultClient(ClientConfig config) {
    }
}
