package com.google.android.gms.maps;

import android.content.Context;

/*
 * Stand-in for Google Play services (not served, and it needs the Play services app): only the
 * members this app calls.
 */
public final class MapsInitializer {

    public static int initialize(Context context) {
        return 0;
    }
}
