// Stand-in for a Play services ads client config (renamed) (used by LazyClientHolder.java); compile-only.
package ontime;

public class ClientConfig {
}
