// Stand-in for a Play services internal, Tink's Prf shaded (used by PrfMac.java); compile-only.
package ontime;

public interface Prf {
    byte[] compute(byte[] data, int outputLength);
}
