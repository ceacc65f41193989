// Stand-in for an obfuscated Play services ads internal (a Binder proxy base) (used by ParcelableForwarder.java, w21.java); compile-only.
package ontime;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class p14 {
    public abstract Parcel h0();

    public abstract void W(int code, Parcel data) throws RemoteException;
}
