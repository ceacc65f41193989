// Stand-in for an obfuscated Play services string-building helper (used by DoubleFlag.java); compile-only.
package ontime;

public final class n80 {
    public static int b(String s, int extra) {
        return s.length() + extra;
    }

    public static String K(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }
}
