// Stand-in for a Firebase/Play services component holder (renamed) (used by ComponentSetProvider.java); compile-only.
package ontime;

public class ComponentHolder {
    public Object componentSet;
}
