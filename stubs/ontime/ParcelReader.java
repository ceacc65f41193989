// Stand-in for Play services' SafeParcelReader (renamed) (used by WakeLockEventCreator.java); compile-only.
package ontime;

import android.os.Parcel;
import java.util.ArrayList;

public final class ParcelReader {
    public static int readHeader(Parcel parcel) {
        throw new UnsupportedOperationException();
    }

    public static int readInt(Parcel parcel, int header) {
        throw new UnsupportedOperationException();
    }

    public static long readLong(Parcel parcel, int header) {
        throw new UnsupportedOperationException();
    }

    public static float readFloat(Parcel parcel, int header) {
        throw new UnsupportedOperationException();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        throw new UnsupportedOperationException();
    }

    public static String readString(Parcel parcel, int header) {
        throw new UnsupportedOperationException();
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        throw new UnsupportedOperationException();
    }

    public static void skip(Parcel parcel, int header) {
        throw new UnsupportedOperationException();
    }

    public static void finish(Parcel parcel, int end) {
        throw new UnsupportedOperationException();
    }
}
