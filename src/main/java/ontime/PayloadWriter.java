/*
 * Sends a stored Payload over a binder-style target. write fills a fresh parcel from the target
 * with the encoded payload and then transacts it.
 */
package ontime;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Writes the payload into a parcel and sends it as call 1.
 */
public final class PayloadWriter implements Writer {

    public PayloadWriter(final Payload outgoingPayload) {
        this.outgoingPayload = outgoingPayload;
    }

    @Override
    public final void write(Object request) throws RemoteException {
        // The request must be a ParcelTargetImpl, or the cast throws before any parcel is
        // obtained.
        ParcelTarget t = (ParcelTargetImpl) request;
        Parcel request2 = t.obtainParcel();
        PayloadCodec.encode(request2, outgoingPayload);
        t.transact(1, request2);
    }

    public final Payload outgoingPayload;
}
