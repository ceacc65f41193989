// Stand-in for an obfuscated Play services ads internal (used by DelegatingService.java, ss2.java); compile-only.
package ontime;

public class ms2 {
    public ListenerState b;

    public ms2(q52 adapterSource, Object value) {
    }
}
