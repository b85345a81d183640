/*
 * Stands in for Google Maps, which needs Google Play services: a camera move, applied by GoogleMap.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    /**
     * Always an absolute position; real updates can also be relative, such as zoomIn.
     */
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
