/*
 * Client-side proxy for a remote service broker reached through a binder. getService marshals the
 * callbacks and request into a parcel, makes a blocking transaction and rethrows any failure
 * without wrapping it.
 */
package ontime;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsBrokerProxy implements IInterface {

    public final IBinder binder;

    public GmsBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void getService(kr0 callbacks, fr0 request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // The callbacks are sent as a binder so the remote side can call back into this
                // process.
                data.writeStrongBinder((ok4) callbacks);
                // The 1 marks a non-null parcelable, following the usual AIDL layout that precedes
                // the object's own fields.
                data.writeInt(1);
                request.writeToParcel(data, 0);
                // Transaction 46 with flags 0 is a two-way call that blocks until the reply
                // arrives.
                this.binder.transact(46, data, reply, 0);
                // Rethrows an exception written into the reply by the remote side.
                reply.readException();
            } finally {
                // Both parcels are recycled on every path, including failures.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // The original throwable, such as a RemoteException, propagates unchanged; the
            // declared return only lets the expression compile.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
