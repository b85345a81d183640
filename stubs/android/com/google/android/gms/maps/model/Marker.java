/*
 * Stands in for Google Maps, which needs Google Play services: a marker kept by GoogleMap, not drawn.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    /**
     * Position and title are fixed once made, whereas a Maps marker can be moved and retitled with
     * setPosition and setTitle.
     */
    private final LatLng position;
    private final String title;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
