// Stand-in for an obfuscated Play services internal (IGmsCallbacks) (used by GmsBrokerProxy.java); compile-only.
package ontime;

public interface kr0 {
}
