// Stand-in for an obfuscated Play services internal (used by ConfigHolder.java); compile-only.
package ontime;

public class dv5 {
}
