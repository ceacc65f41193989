// Stand-in for an obfuscated Play services ads internal (a Dagger component base) (used by DelegatingService.java, bl1.java, ss2.java); compile-only.
package ontime;

public abstract class dk1 {
}
