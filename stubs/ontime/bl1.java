// Stand-in for an obfuscated Play services ads internal (a Dagger component) (used by DelegatingService.java); compile-only.
package ontime;

public abstract class bl1 extends dk1 {
    public Provider<?> n;
}
