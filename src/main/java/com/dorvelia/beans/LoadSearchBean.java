/*
 * Defines the search request value type with nine string accessors; create passes its arguments
 * straight through, in the same order, to the parcelable implementation.
 */
package com.dorvelia.beans;

import android.os.Parcelable;

public abstract class LoadSearchBean implements Parcelable {

    /**
     * Every argument must be non-null; the implementation throws a NullPointerException naming the
     * first null one.
     */
    public static LoadSearchBean create(String originAddress, String originLat, String originLng, String originRadius,
                                        String date, String destinationAddress, String destinationLat,
                                        String destinationLng, String destinationRadius) {
        return new AutoParcel_LoadSearchBean(originAddress, originLat, originLng, originRadius,
                date, destinationAddress, destinationLat, destinationLng, destinationRadius);
    }

    public abstract String originAddress();

    public abstract String originLat();

    public abstract String originLng();

    public abstract String originRadius();

    public abstract String date();

    public abstract String destinationAddress();

    public abstract String destinationLat();

    public abstract String destinationLng();

    public abstract String destinationRadius();
}
