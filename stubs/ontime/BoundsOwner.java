// Stand-in for the owner passed to RectBounds (used by RectBounds.java); compile-only.
package ontime;

public interface BoundsOwner {
}
