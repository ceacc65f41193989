// Stand-in for Play services' LocationCallback (Play services, which no machine here has).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
