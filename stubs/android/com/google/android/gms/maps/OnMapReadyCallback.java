/*
 * Stands in for Google Maps, which needs Google Play services.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
