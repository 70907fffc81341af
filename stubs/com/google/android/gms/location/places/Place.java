// Stand-in for Play services' com.google.android.gms.location.places.Place (needs the Play services app): a place picked by the user.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();

    CharSequence getName();

    CharSequence getAddress();
}
