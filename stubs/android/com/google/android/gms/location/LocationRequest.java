/*
 * Stands in for Google Play services location (a location request), which these machines lack.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Only the priority is kept; the real request also carries intervals.
     */
    int priority;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
