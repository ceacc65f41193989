// Stand-in for Play services' ObjectWrapper (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class WrappedObject {
    public WrappedObject(Object wrapped) {
    }
}
