// Stand-in for a Play services service type (renamed) (used by ProviderFactory.java); compile-only.
package ontime;

import java.util.concurrent.Executor;

public class ProvidedService {
    public ProvidedService(AppContext context, Repository repository, Executor executor, Config config, Storage storage) {
    }
}
