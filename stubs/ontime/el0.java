// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java); compile-only.
package ontime;

public class el0 {
    public static el0 B;
    public xb4 i;
    public JsEngineSource p;
}
