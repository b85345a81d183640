/*
 * Stands in for Google Play services location (the fused location client), which these machines
 * lack. The last location is the newest last known location of Android's providers.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

import java.util.List;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest last known location of the GPS, network and fused providers; null when none has
     * one. Like LocationManager, it throws SecurityException without location permission.
     */
    public Task<Location> getLastLocation() {
        List<String> providers = locationManager.getAllProviders();
        Location newest = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
            Location location = providers.contains(provider)
                    ? locationManager.getLastKnownLocation(provider) : null;
            // Unlike the real client, which serves the fused fix that Play services computes, this
            // picks among cached provider fixes; equal times keep the earlier of GPS, network and
            // fused.
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return LocationServices.completeOnMainThread(newest, null);
    }
}
