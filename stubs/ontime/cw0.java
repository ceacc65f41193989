// Stand-in for an obfuscated Play services ads internal (flag constants) (used by AdLoader.java); compile-only.
package ontime;

public class cw0 {
    public static rv0<Boolean> Z1;
    public static rv0<Long> a2;
    public static rv0<Boolean> R2;
    public static rv0<Integer> S2;
}
