// Stand-in for an obfuscated Play services ads internal (a Binder service base) (used by DelegatingService.java); compile-only.
package ontime;

public abstract class gi4 {
    public abstract void L3(yg4 request);

    public abstract String i0();

    public abstract void j1(yg4 request, int i);

    public abstract boolean r();

    public abstract String y();
}
