// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java); compile-only.
package ontime;

public interface lu1 {
    hi3<u91> b();
}
