/*
 * Callable that turns a ListRequest into a ListResult. It requires the request's client to be
 * present and replaces a null item list with an empty one.
 */
package ontime;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ListLoadingCallable implements Callable {
    public final ListRequest source;

    public ListLoadingCallable(ListRequest request) {
        this.source = request;
    }

    @Override
    public final Object call() {
        List list;
        ListRequest request = this.source;
        ServiceClient client = request.client;
        List<String> list2 = request.items;
        // A null client fails here with a NullPointerException before any result is built.
        Objects.requireNonNull(client);
        // Null items become Collections.emptyList(), so ListResult never receives null. A non-null
        // list is passed through as is.
        if (list2 == null) {
            list = Collections.emptyList();
        } else {
            list = list2;
        }
        return new ListResult(list);
    }
}
