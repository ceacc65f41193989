// Stand-in for an obfuscated Play services ads internal (a parcel helper) (used by ParcelableForwarder.java); compile-only.
package ontime;

import android.os.Parcel;
import android.os.Parcelable;

public final class q14 {
    public static void c(Parcel parcel, Parcelable value) {
    }
}
