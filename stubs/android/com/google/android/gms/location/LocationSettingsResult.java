package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

/*
 * Stand-in for Google Play services (not served, and it needs the Play services app): only the
 * members this app calls.
 */
public final class LocationSettingsResult {

    private final Status mStatus;

    public LocationSettingsResult(Status status) {
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
