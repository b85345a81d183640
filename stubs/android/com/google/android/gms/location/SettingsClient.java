/*
 * Stands in for Google Play services location (the settings client), which these machines lack.
 * It checks the requests against the state of Android's location providers.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class SettingsClient {

    private final Activity activity;

    SettingsClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Succeeds when the GPS provider is on, or the network provider is on and no request asks for
     * high accuracy. Otherwise it fails with RESOLUTION_REQUIRED, resolved by the system's
     * location settings screen.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager =
                (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean highAccuracy = false;
        for (LocationRequest locationRequest : request.locationRequests) {
            highAccuracy |= locationRequest.priority == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !highAccuracy
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationServices.completeOnMainThread(new LocationSettingsResponse(), null);
        }
        // Its resolution opens the system location settings screen, where Play services shows its
        // own turn-on-location dialog.
        PendingIntent settings = PendingIntent.getActivity(activity, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        Status status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                "Location settings are not satisfied", settings);
        return LocationServices.completeOnMainThread(null, new ResolvableApiException(status));
    }
}
