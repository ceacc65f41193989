// Stand-in for an obfuscated Play services internal (Tink's Prf, shaded) (used by ls3.java); compile-only.
package ontime;

public interface im3 {
    byte[] a(byte[] data, int outputLength);
}
