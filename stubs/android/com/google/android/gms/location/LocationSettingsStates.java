package com.google.android.gms.location;

import android.content.Intent;

/*
 * Stand-in for Google Play services (not served, and it needs the Play services app): only the
 * members this app calls.
 */
public final class LocationSettingsStates {

    public static LocationSettingsStates fromIntent(Intent intent) {
        return new LocationSettingsStates();
    }
}
