// Stand-in for the type of el0.p, which the source does not name (an obfuscated Play services ads internal) (used by AdLoader.java); compile-only.
package ontime;

public interface JsEngineSource {
    q41 b(Object a, Object b);
}
