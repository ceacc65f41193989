package ontime;

/**
 * Empty class with no state and only a no-argument constructor.
 */
public class EmptyMarker
{
    public EmptyMarker() {
    }
}
