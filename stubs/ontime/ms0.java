// Stand-in for an obfuscated Play services internal (used by BaseStub.java); compile-only.
package ontime;

public interface ms0 {
}
