// Stand-in for Play services' com.google.android.gms.location.LocationRequest (needs the Play services app): what updates are asked for.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;

    private int numUpdates = Integer.MAX_VALUE;
    private long expirationDuration = Long.MAX_VALUE;
    private long interval = 60 * 60 * 1000L;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest setNumUpdates(int numUpdates) {
        if (numUpdates <= 0) throw new IllegalArgumentException("invalid numUpdates: " + numUpdates);
        this.numUpdates = numUpdates;
        return this;
    }

    public LocationRequest setExpirationDuration(long millis) {
        this.expirationDuration = millis;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        // A negative interval is kept; Play services throws IllegalArgumentException.
        this.interval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        // Any value is kept; Play services throws IllegalArgumentException for a priority it does
        // not know.
        this.priority = priority;
        return this;
    }

    /** The provider of android.location that answers this request. */
    String provider() {
        return priority == PRIORITY_HIGH_ACCURACY ? "gps" : "network";
    }

    @Override
    public String toString() {
        return "LocationRequest[priority=" + priority + ", interval=" + interval + ", numUpdates=" + numUpdates
                + ", expirationDuration=" + expirationDuration + "]";
    }
}
