// Stand-in for a Play services parcel codec (renamed) (used by PayloadWriter.java); compile-only.
package ontime;

import android.os.Parcel;

public final class PayloadCodec {
    public static void encode(Parcel parcel, Payload payload) {
    }
}
