/*
 * Keeps one lazily created client per holder: getOrCreate builds a DefaultClient on the first call
 * and returns that cached client afterwards.
 */
package ontime;

public final class LazyClientHolder {
    public final ClientApi.Builder builder;
    public final ClientApi.Factory factory;
    public ClientApi cachedClient;

    public LazyClientHolder(ClientApi.Builder saved, ClientApi.Factory f) {
        builder = saved;
        factory = f;
    }

    public static ClientApi getOrCreate(LazyClientHolder holder, ClientConfig config) {
        // Locking on the holder makes concurrent first calls create just one client.
        synchronized (holder) {
            ClientApi existingClient = holder.cachedClient;
            // Only the first call's config is used; once a client is cached, configs passed later
            // are ignored.
            if (existingClient == null) {
                holder.cachedClient = new DefaultClient(config);
                return holder.cachedClient;
            }

            return existingClient;
        }
    }
}
