// Stand-in for an obfuscated Play services ads internal (a remote listener proxy) (used by ParcelableForwarder.java); compile-only.
package ontime;

public abstract class w21 extends p14 implements u21 {
}
