// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java); compile-only.
package ontime;

public abstract class xb4 {
    public Runnable a;
    public Object b;

    public abstract void a();
}
