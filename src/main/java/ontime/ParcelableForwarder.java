/*
 * Status listener that passes each status to a local listener and then, when present, to a remote
 * listener through two binder calls.
 */
package ontime;

import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelableForwarder implements mv1 {

    public final qr2 listener;

    public final u21 remoteListener;

    public ParcelableForwarder(qr2 listener, u21 remoteListener) {
        this.listener = listener;
        this.remoteListener = remoteListener;
    }

    /**
     * Order is the local listener, then remote call 3 with the whole status, then remote call 2
     * with only its code field f.
     */
    @Override
    public final void x0(sg4 status) {
        listener.x0(status);
        if (remoteListener != null) {
            try {
                p14 proxy = (w21) remoteListener;
                Parcel parcel = proxy.h0();
                q14.c(parcel, status);
                proxy.W(3, parcel);
            } catch (RemoteException e) {
                um0.R2("#007 Could not call remote method.", e);
            }
        }
        if (remoteListener != null) {
            try {
                int code = status.f;
                p14 proxy = (w21) remoteListener;
                Parcel parcel = proxy.h0();
                parcel.writeInt(code);
                proxy.W(2, parcel);
            } catch (RemoteException e2) {
                um0.R2("#007 Could not call remote method.", e2);
            }
        }
    }
}
