package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/*
 * Stand-in for Google Play services (not served, and it needs the Play services app): only the
 * members this app calls.
 */
public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds);
    }
}
