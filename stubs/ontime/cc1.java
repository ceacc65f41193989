// Stand-in for an obfuscated Play services ads internal (used by WrapperProvider.java, ir1.java); compile-only.
package ontime;

public class cc1 {
}
