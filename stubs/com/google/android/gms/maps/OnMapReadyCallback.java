// Stand-in for Play services' com.google.android.gms.maps.OnMapReadyCallback (needs the Play services app).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
