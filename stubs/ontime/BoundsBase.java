// Stand-in for the base class of RectBounds (used by RectBounds.java); compile-only.
package ontime;

public class BoundsBase {
}
