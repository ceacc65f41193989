// Stand-in for an obfuscated Play services ads internal (a listener interface) (used by ParcelableForwarder.java); compile-only.
package ontime;

public interface qr2 {
    void x0(sg4 status);
}
