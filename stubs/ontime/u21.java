// Stand-in for an obfuscated Play services ads internal (a remote listener interface) (used by ParcelableForwarder.java, w21.java); compile-only.
package ontime;

public interface u21 {
}
