// Stand-in for Play services' com.google.android.gms.maps.Projection (needs the Play services app): map points to screen pixels.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/**
 * Web Mercator around the camera target, which sits at the centre of the map view; the world is
 * 256 * 2^zoom pixels wide.
 */
public final class Projection {

    private final LatLng target;
    private final float zoom;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        double scale = worldSize();
        double x = (location.longitude - target.longitude) / 360.0 * scale;
        double y = (mercatorY(target.latitude) - mercatorY(location.latitude)) * scale;
        return new Point((int) Math.round(width / 2.0 + x), (int) Math.round(height / 2.0 + y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = worldSize();
        double longitude = target.longitude + (point.x - width / 2.0) / scale * 360.0;
        double y = mercatorY(target.latitude) - (point.y - height / 2.0) / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(y * 2 * Math.PI)));
        return new LatLng(latitude, longitude);
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, zoom);
    }

    /** In world widths, so one full turn of longitude is 1. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
