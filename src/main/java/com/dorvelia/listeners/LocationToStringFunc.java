/*
 * Rx function that turns a Location into "latitude longitude (accuracy)" text, or a fixed fallback
 * message when the location is null.
 */
package com.dorvelia.listeners;

import android.location.Location;

import rx.functions.Func1;

public class LocationToStringFunc implements Func1<Location,String> {
    @Override
    public String call(Location location) {
        return location != null ? (location.getLatitude() + " " + location.getLongitude() + " (" + location.getAccuracy() + ")") : "no location available";
    }
}
