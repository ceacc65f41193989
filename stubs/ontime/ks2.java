// Stand-in for an obfuscated Play services ads internal (used by DelegatingService.java); compile-only.
package ontime;

public class ks2 {
    public ss2 a;
    public ij4 c;

    public ks2(ss2 source, Object config) {
    }

    public void a(yg4 request, int i) {
    }
}
