// Stand-in for a Play services Binder proxy interface (renamed) (used by PayloadWriter.java, ParcelTargetImpl.java); compile-only.
package ontime;

import android.os.Parcel;
import android.os.RemoteException;

public interface ParcelTarget {
    Parcel obtainParcel();

    void transact(int code, Parcel data) throws RemoteException;
}
