/*
 * Rebuilds a WakeLockEvent from a safe-parcel stream for Android's Parcelable machinery.
 * createFromParcel reads the object header to learn where the data ends. It then reads field
 * headers one at a time, stores each value in a local picked by the field id, and finally builds
 * the event from those locals. A field that never appears keeps its default of 0, null or false,
 * and ids without a case are skipped, so extra or missing fields do not stop the read.
 */
package ontime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

/**
 * Creates {@link WakeLockEvent} instances from parcels.
 */
public final class WakeLockEventCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Reads the object header and returns the absolute parcel position where this object's
        // data ends; the loop below must stop exactly there.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults are used for any field that is absent from the parcel.
        long long2 = 0L;
        long long8 = 0L;
        long long16 = 0L;
        String string4 = null;
        ArrayList<String> stringList6 = null;
        String string12 = null;
        String string10 = null;
        String string13 = null;
        String string17 = null;
        int int1 = 0;
        int int11 = 0;
        int int5 = 0;
        int int14 = 0;
        float float15 = 0.0F;
        boolean boolean18 = false;
        while (parcel.dataPosition() < validateObjectHeader)
        {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id. The reader calls receive the whole
            // header so they can also take the field's encoded size from it.
            switch (0xFFFF & header)
            {
                case 1:
                    int1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    long2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    string4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    int5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    stringList6 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    long8 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    string10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    int11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    string12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    string13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    int14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    float15 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    long16 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    string17 = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    boolean18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids 3, 7 and 9, like any other id without a case, are skipped by their
                    // encoded size so the following fields still line up.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws a parse exception if reading did not stop exactly at the end position, which
        // catches a wrong field size.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The constructor order differs from the field ids; for example, int11 is second and
        // string10 is ninth.
        return new WakeLockEvent(long2, int11, string4, int5, stringList6, string12, long8, int14, string10, string13, float15, long16, string17, boolean18);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Parcelable.Creator requires a typed array; every element starts out null.
        return new WakeLockEvent[size];
    }
}
