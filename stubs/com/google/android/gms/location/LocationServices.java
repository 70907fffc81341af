// Stand-in for Play services' com.google.android.gms.location.LocationServices (needs the Play services app): answers from android.location.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Settings are satisfied when a provider the requests use is enabled in the LocationManager; a
 * location request succeeds once the LocationManager knows a last location, and gets no answer
 * until then.
 */
public class LocationServices {

    public static final Api<Void> API = new Api<>("LocationServices.API");

    public static final SettingsApi SettingsApi = (client, request) -> {
        LocationManager manager = locationManager(client);
        boolean enabled = false;
        for (LocationRequest locationRequest : request.getRequests()) {
            enabled |= manager.isProviderEnabled(locationRequest.provider());
        }
        PendingResult<LocationSettingsResult> result = new PendingResult<>();
        // With no provider on, this gives SETTINGS_CHANGE_UNAVAILABLE; Play services can instead
        // answer RESOLUTION_REQUIRED with a dialog that turns location on.
        result.setResult(new LocationSettingsResult(new Status(enabled
                ? CommonStatusCodes.SUCCESS : LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        return result;
    };

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                LocationListener listener) {
            PendingResult<Status> result = new PendingResult<>();
            Location location = getLastLocation(client);
            if (location != null) {
                result.setResult(new Status(CommonStatusCodes.SUCCESS));
                // Only the last known fix is passed, once, before returning; Play services keeps
                // sending new fixes until updates are removed.
                listener.onLocationChanged(location);
            }
            return result;
        }

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = locationManager(client);
            Location last = null;
            try {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
                }
            } catch (SecurityException e) {
                return null;
            }
            return last;
        }
    };

    private LocationServices() {
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
