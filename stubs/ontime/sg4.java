// Stand-in for an obfuscated Play services ads internal (a status parcel) (used by ParcelableForwarder.java, mv1.java, qr2.java); compile-only.
package ontime;

import android.os.Parcelable;

public abstract class sg4 implements Parcelable {
    public int f;
}
