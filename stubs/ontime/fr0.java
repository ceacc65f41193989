// Stand-in for an obfuscated Play services internal (GetServiceRequest) (used by GmsBrokerProxy.java); compile-only.
package ontime;

import android.os.Parcel;

public interface fr0 {
    void writeToParcel(Parcel dest, int flags);
}
