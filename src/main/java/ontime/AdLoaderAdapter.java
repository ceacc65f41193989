/*
 * Starts and builds ads through a mediation adapter wrapper. loadAd picks either the alternate or
 * the regular load call on the wrapper's delegate, based on the request's format value. It passes
 * the context wrapped by ObjectWrapper, the request parcel, the adapter config as a string and the
 * wrapper's listener, and it logs exceptions instead of passing them on. buildAd puts together an
 * AdLoaderComponent from the shared request manager, a per-call request context and a listener
 * module. It subscribes an event listener on the stored executor, gives the loaded ad to the
 * wrapper's listener and returns the component's result.
 */
package ontime;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class AdLoaderAdapter implements AdapterLoader
{
    public final Context context;
    public final Executor executor;
    public final AdRequestManager requestManager;
    
    public AdLoaderAdapter(final Context context, final Executor executor, final AdRequestManager requestManager) {
        this.context = context;
        this.executor = executor;
        this.requestManager = requestManager;
    }
    
    @Override
    public final void loadAd(final AdUnitRequest adUnitRequest, final AdRequestParams adRequestParams, final AdapterWrapper adapterWrapper) {
        try {
            final RequestFactory factory = adUnitRequest.source.factory;
            // Format value 3 goes to loadAlternateAd and every other value goes to loadAd. Both
            // paths cast the wrapper's adapter and listener, so a wrapper holding other types
            // fails with ClassCastException, which the outer catch logs.
            if (factory.format.value == 3) {
                final MediationAdapterWrapper adapter = (MediationAdapterWrapper)adapterWrapper.adapter;
                final Context context = this.context;
                final AdRequestParcel request = factory.request;
                final String config = adRequestParams.adapterConfig.toString();
                final AdLoadListener listener = (AdLoadListener)adapterWrapper.listener;
                Objects.requireNonNull(adapter);
                try {
                    adapter.delegate.loadAlternateAd(ObjectWrapper.wrap(context), request, config, listener);
                }
                catch (Throwable t) {
                    // Anything the delegate throws is rethrown wrapped in AdapterException.
                    throw new AdapterException(t);
                }
            }
            else {
                final MediationAdapterWrapper adapter = (MediationAdapterWrapper)adapterWrapper.adapter;
                final Context context = this.context;
                final AdRequestParcel request = factory.request;
                final String config = adRequestParams.adapterConfig.toString();
                final AdLoadListener listener = (AdLoadListener)adapterWrapper.listener;
                Objects.requireNonNull(adapter);
                try {
                    adapter.delegate.loadAd(ObjectWrapper.wrap(context), request, config, listener);
                }
                catch (Throwable t) {
                    throw new AdapterException(t);
                }
            }
        }
        catch (Exception ex) {
            final String value = String.valueOf(adapterWrapper.name);
            // With an empty name only the bare prefix is logged; otherwise the name is appended to
            // it.
            AdLog.logError((value.length() != 0) ? "Fail to load ad from adapter ".concat(value) : new String("Fail to load ad from adapter "), ex);
        }
    }
    
    @Override
    public final Object buildAd(final AdUnitRequest adUnitRequest, final AdRequestParams adRequestParams, final AdapterWrapper adapterWrapper) {
        final AdRequestManager requestManager = this.requestManager;
        final AdRequestContext requestContext = new AdRequestContext(adUnitRequest, adRequestParams, adapterWrapper.name);
        final AdListenerModule listenerModule = new AdListenerModule(new AdapterCallback(adapterWrapper));
        Objects.requireNonNull(requestManager);
        // The component is built from the shared request manager, a request context carrying the
        // adapter's name, and a listener module that reports back through an AdapterCallback on
        // the same wrapper.
        final AdLoaderComponent component = new AdLoaderComponent(requestManager, requestContext, listenerModule, null);
        // Events from the component reach the adapter listener on the stored executor.
        component.eventSource().addListener(new AdapterEventListener((MediationAdapterWrapper)adapterWrapper.adapter), this.executor);
        ((AdapterListenerHolder)adapterWrapper.listener).setLoadedAd((LoadedAd)component.loadedAdProvider.get());
        return component.result();
    }
}
