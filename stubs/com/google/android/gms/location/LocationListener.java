// Stand-in for Play services' com.google.android.gms.location.LocationListener (needs the Play services app).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
