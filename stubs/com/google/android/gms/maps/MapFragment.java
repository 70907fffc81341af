// Stand-in for Play services' com.google.android.gms.maps.MapFragment (needs the Play services app): a blank map view.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The map is ready once the fragment has its view; callbacks asked for before get it then, later
 * ones on the next main-thread turn.
 */
public class MapFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        map = new GoogleMap(mapView);
        for (OnMapReadyCallback callback : pending) deliver(callback);
        pending.clear();
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) pending.add(callback);
        else deliver(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        final GoogleMap ready = map;
        mainHandler.post(() -> callback.onMapReady(ready));
    }
}
