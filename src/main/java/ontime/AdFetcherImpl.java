/*
 * Loads an ad asynchronously. fetchAd starts from an already-completed null future and hands the
 * real work to AdLoadFunction on the injected executor. It passes along this fetcher, the unit
 * request, the params and a fresh AdLoadTracker. A listener on the resulting future then calls the
 * tracker's onLoadFinished. hasAdUnit is a synchronous check on the params alone.
 */
package ontime;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdFetcherImpl implements AdFetcher<AdResult> {
    public final Context context;
    public final Executor executor;
    public final ConfigProvider configProvider;
    public final RequestFactory requestFactory;
    public final AdRequestManager adRequestManager;
    public final AdUnitProvider adUnitProvider;

    public AdFetcherImpl(Context context, ConfigProvider configProvider, RequestFactory requestFactory, Executor executor, AdRequestManager adRequestManager, AdUnitProvider adUnitProvider) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.adRequestManager = adRequestManager;
        this.executor = executor;
        this.configProvider = configProvider;
        this.adUnitProvider = adUnitProvider;
    }

    @Override
    public final ListenableFuture<AdResult> fetchAd(AdUnitRequest adUnitRequest, AdRequestParams adRequestParams) {
        // Each call gets its own tracker, so separate fetches never share load state.
        AdLoadTracker adContext = new AdLoadTracker();
        ListenableFuture<AdResult> result = FutureUtils.transformAsync(FutureUtils.immediateFuture(null), new AdLoadFunction(this, adRequestParams, adUnitRequest, adContext), this.executor);
        Runnable runnable = new Runnable() {
            public final void run() {
                adContext.onLoadFinished();
            }
        };
        Executor executor = this.executor;
        ((FutureBase) result).addListener(runnable, executor);
        return result;
    }

    @Override
    public final boolean hasAdUnit(AdUnitRequest adUnitRequest, AdRequestParams adRequestParams) {
        AdUnitInfo adUnitInfo = adRequestParams.adUnitInfo;
        // adUnitRequest is not consulted; the answer depends only on whether the params carry unit
        // info with a non-null id.
        return adUnitInfo != null && adUnitInfo.adUnitId != null;
    }
}
