// Stand-in for a Play services ads signal-collection (gass) internal (renamed) (used by SignatureHashTask.java); compile-only.
package ontime;

public final class Base64Utils {
    public static String encode(byte[] data, boolean flag) {
        throw new UnsupportedOperationException();
    }
}
