// Stand-in for a Play services request type (renamed) (used by ListLoadingCallable.java); compile-only.
package ontime;

import java.util.List;

public class ListRequest {
    public ServiceClient client;
    public List<String> items;
}
