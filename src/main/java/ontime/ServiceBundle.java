package ontime;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Pairs a Client with its Settings. Both are fixed at construction.
 */
public final class ServiceBundle {
    public final Client client;
    public final Settings settings;

    // The marker only gives this constructor its own signature.
    public ServiceBundle(Client client, Settings settings, DefaultConstructorMarker marker) {
        this.client = client;
        this.settings = settings;
    }
}
