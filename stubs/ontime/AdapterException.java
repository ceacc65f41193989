// Stand-in for a Play services ads adapter exception (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
