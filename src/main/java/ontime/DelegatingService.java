/*
 * Service binder that forwards every call to one ks2 loader built in the constructor. The
 * constructor wires the adapter source, the component's n value and the listener into shared
 * state, which the loader source and loader then use. Calls that read the loader lock this object
 * and then the loader, so reads of loader.c and loader.a see a consistent state.
 */
package ontime;

import android.content.Context;
import android.os.RemoteException;

public final class DelegatingService extends gi4 {
    public final ks2 delegate;

    public DelegatingService(Context context, dk1 component, w63 config, q52 adapterSource, ai4 listener) {
        ms2 state = new ms2(adapterSource, ((bl1) component).n.get());
        // The listener is stored into the shared state before the loader exists, so it is in place
        // for the first request.
        state.b.f.set(listener);
        ss2 loaderSource = new ss2(component, context, state, config);
        this.delegate = new ks2(loaderSource, config.d);
    }

    @Override
    public final void L3(yg4 request) {
        // Passes 1 as the second argument; unlike j1, this method does not take this object's
        // lock.
        this.delegate.a(request, 1);
    }

    @Override
    public final synchronized String i0() {
        ks2 loader = this.delegate;
        synchronized (loader) {
            // With no remote set, the result is null; a RemoteException is logged and also yields
            // null, so callers cannot tell the two cases apart.
            ij4 remote = loader.c;
            if (remote != null) {
                try {
                    return remote.y();
                } catch (RemoteException e) {
                    um0.R2("#007 Could not call remote method.", e);
                    return null;
                }
            }
            return null;
        }
    }

    @Override
    public final synchronized void j1(yg4 request, int i) {
        this.delegate.a(request, i);
    }

    @Override
    public final synchronized boolean r() {
        ks2 loader;
        loader = this.delegate;
        synchronized (loader) {
            // Reports loader.a.r() under the loader's lock.
            return loader.a.r();
        }
    }

    @Override
    public final synchronized String y() {
        ks2 loader = this.delegate;
        synchronized (loader) {
            // Reads the same remote call as i0, with the same null results on absence or failure.
            ij4 remote = loader.c;
            if (remote != null) {
                try {
                    return remote.y();
                } catch (RemoteException e) {
                    um0.R2("#007 Could not call remote method.", e);
                    return null;
                }
            }
            return null;
        }
    }
}
