// Stand-in for an obfuscated Play services ads internal (used by DelegatingService.java, ms2.java); compile-only.
package ontime;

public class q52 {
}
