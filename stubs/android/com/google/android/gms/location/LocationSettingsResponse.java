/*
 * Stands in for Google Play services location (the answer of a settings check that passed), which
 * these machines lack. Its callers read nothing from it.
 */
package com.google.android.gms.location;

/**
 * Unlike the real response, it offers no getLocationSettingsStates().
 */
public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
