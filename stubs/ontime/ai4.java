// Stand-in for an obfuscated Play services ads internal (a listener) (used by DelegatingService.java, ListenerState.java); compile-only.
package ontime;

public interface ai4 {
}
