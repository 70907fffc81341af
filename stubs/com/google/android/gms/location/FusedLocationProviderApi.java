// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderApi (needs the Play services app): the device's location.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface FusedLocationProviderApi {
    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    Location getLastLocation(GoogleApiClient client);
}
