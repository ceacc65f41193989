// Stand-in for an obfuscated Play services ads internal (used by DelegatingService.java, ss2.java); compile-only.
package ontime;

public class w63 {
    public Object d;
}
