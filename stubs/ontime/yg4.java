// Stand-in for an obfuscated Play services ads internal (a request parcel) (used by DelegatingService.java, gi4.java, ks2.java); compile-only.
package ontime;

public class yg4 {
}
