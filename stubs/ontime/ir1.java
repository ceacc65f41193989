// Stand-in for an obfuscated Play services ads internal (used by WrapperProvider.java); compile-only.
package ontime;

public class ir1 {
    public ir1(cc1 value) {
    }
}
