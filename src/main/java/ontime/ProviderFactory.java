/*
 * A factory for ProvidedService that keeps one provider per dependency: context, repository,
 * executor, config and storage. Instances come from the constructor or the static create helper,
 * and both only store the providers. No dependency is resolved until get is called.
 */
package ontime;

import java.util.concurrent.Executor;

public final class ProviderFactory implements Factory {
    public final Provider<AppContext> contextProvider;

    public final Provider<Repository> repositoryProvider;

    public final Provider<Executor> executorProvider;

    public final Provider<Config> configProvider;

    public final Provider<Storage> storageProvider;

    public ProviderFactory(Provider<AppContext> contextProvider, Provider<Repository> repositoryProvider, Provider<Executor> executorProvider, Provider<Config> configProvider, Provider<Storage> storageProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again, in constructor-argument order, and builds a new
        // ProvidedService; this class caches nothing.
        return new ProvidedService(contextProvider.get(), repositoryProvider.get(), executorProvider.get(), configProvider.get(), storageProvider.get());
    }

    public static ProviderFactory create(Provider<AppContext> contextProvider, Provider<Repository> repositoryProvider, Provider<Executor> executorProvider, Provider<Config> configProvider, Provider<Storage> storageProvider) {
        return new ProviderFactory(contextProvider, repositoryProvider, executorProvider, configProvider, storageProvider);
    }
}
