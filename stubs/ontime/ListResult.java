// Stand-in for a Play services result type (renamed) (used by ListLoadingCallable.java); compile-only.
package ontime;

import java.util.List;

public class ListResult {
    public ListResult(List<?> items) {
    }
}
