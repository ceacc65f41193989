// Stand-in for Play services ads' ClientApi (renamed) (used by LazyClientHolder.java, DefaultClient.java); compile-only.
package ontime;

public interface ClientApi {
    interface Builder {
    }

    interface Factory {
    }
}
