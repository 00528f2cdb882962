/*
 * Holds an immutable search request: the origin address, latitude, longitude and radius, a date,
 * and the same four destination values, all kept as strings. The constructor rejects a null for
 * any of the nine fields, so every instance has all of them set, even if some are empty.
 * writeToParcel writes the nine strings in declaration order, and the Parcel constructor reached
 * through CREATOR reads them back in that order. equals, hashCode and toString cover the same nine
 * fields.
 */
package com.dorvelia.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_LoadSearchBean extends LoadSearchBean {

    /**
     * Android looks up this static field to rebuild an instance from a Parcel; newArray only
     * allocates an array of the requested size, filled with nulls.
     */
    public static final Parcelable.Creator<AutoParcel_LoadSearchBean> CREATOR =
            new Parcelable.Creator<AutoParcel_LoadSearchBean>() {
        @Override
        public AutoParcel_LoadSearchBean createFromParcel(Parcel in) {
            return new AutoParcel_LoadSearchBean(in);
        }

        @Override
        public AutoParcel_LoadSearchBean[] newArray(int size) {
            return new AutoParcel_LoadSearchBean[size];
        }
    };

    private static final ClassLoader CL = AutoParcel_LoadSearchBean.class.getClassLoader();

    private final String originAddress;
    /**
     * Coordinates and radius are stored as text. Nothing here parses or range-checks them, so any
     * non-null string is accepted, and the date is likewise unchecked.
     */
    private final String originLat;
    private final String originLng;
    private final String originRadius;
    private final String date;
    private final String destinationAddress;
    private final String destinationLat;
    private final String destinationLng;
    private final String destinationRadius;

    AutoParcel_LoadSearchBean(
            String originAddress,
            String originLat,
            String originLng,
            String originRadius,
            String date,
            String destinationAddress,
            String destinationLat,
            String destinationLng,
            String destinationRadius) {
        // Each field is checked just before it is assigned, so the first null in argument order
        // names the exception. For example, a null originLat together with a null date reports
        // "Null originLat".
        if (originAddress == null) {
            throw new NullPointerException("Null originAddress");
        }
        this.originAddress = originAddress;
        if (originLat == null) {
            throw new NullPointerException("Null originLat");
        }
        this.originLat = originLat;
        if (originLng == null) {
            throw new NullPointerException("Null originLng");
        }
        this.originLng = originLng;
        if (originRadius == null) {
            throw new NullPointerException("Null originRadius");
        }
        this.originRadius = originRadius;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        if (destinationAddress == null) {
            throw new NullPointerException("Null destinationAddress");
        }
        this.destinationAddress = destinationAddress;
        if (destinationLat == null) {
            throw new NullPointerException("Null destinationLat");
        }
        this.destinationLat = destinationLat;
        if (destinationLng == null) {
            throw new NullPointerException("Null destinationLng");
        }
        this.destinationLng = destinationLng;
        if (destinationRadius == null) {
            throw new NullPointerException("Null destinationRadius");
        }
        this.destinationRadius = destinationRadius;
    }

    @Override
    public String originAddress() {
        return originAddress;
    }

    @Override
    public String originLat() {
        return originLat;
    }

    @Override
    public String originLng() {
        return originLng;
    }

    @Override
    public String originRadius() {
        return originRadius;
    }

    @Override
    public String date() {
        return date;
    }

    @Override
    public String destinationAddress() {
        return destinationAddress;
    }

    @Override
    public String destinationLat() {
        return destinationLat;
    }

    @Override
    public String destinationLng() {
        return destinationLng;
    }

    @Override
    public String destinationRadius() {
        return destinationRadius;
    }

    @Override
    public String toString() {
        return "LoadSearchBean{"
            + "originAddress=" + originAddress
            + ", originLat=" + originLat
            + ", originLng=" + originLng
            + ", originRadius=" + originRadius
            + ", date=" + date
            + ", destinationAddress=" + destinationAddress
            + ", destinationLat=" + destinationLat
            + ", destinationLng=" + destinationLng
            + ", destinationRadius=" + destinationRadius
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching goes through the LoadSearchBean accessors, so any subclass with equal strings
        // compares equal. The comparison is exact text, so "40.0" and "40" differ.
        if (o instanceof LoadSearchBean) {
            LoadSearchBean that = (LoadSearchBean) o;
            return (this.originAddress.equals(that.originAddress()))
                 && (this.originLat.equals(that.originLat()))
                 && (this.originLng.equals(that.originLng()))
                 && (this.originRadius.equals(that.originRadius()))
                 && (this.date.equals(that.date()))
                 && (this.destinationAddress.equals(that.destinationAddress()))
                 && (this.destinationLat.equals(that.destinationLat()))
                 && (this.destinationLng.equals(that.destinationLng()))
                 && (this.destinationRadius.equals(that.destinationRadius()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each of the nine fields, multiplies by 1000003 and then XORs in
        // that field's hash, letting int overflow wrap. Swapping two field values usually changes
        // the result, because earlier fields are multiplied more times.
        int h = 1;
        h *= 1000003;
        h ^= originAddress.hashCode();
        h *= 1000003;
        h ^= originLat.hashCode();
        h *= 1000003;
        h ^= originLng.hashCode();
        h *= 1000003;
        h ^= originRadius.hashCode();
        h *= 1000003;
        h ^= date.hashCode();
        h *= 1000003;
        h ^= destinationAddress.hashCode();
        h *= 1000003;
        h ^= destinationLat.hashCode();
        h *= 1000003;
        h ^= destinationLng.hashCode();
        h *= 1000003;
        h ^= destinationRadius.hashCode();
        return h;
    }

    /**
     * Nine readValue calls in the order writeToParcel used; if any value read is null, the main
     * constructor throws a NullPointerException naming that field.
     */
    private AutoParcel_LoadSearchBean(Parcel in) {
        this(
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL));
    }

    /**
     * Any change to this order needs the same change in the Parcel constructor, or values land in
     * the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(originAddress);
        dest.writeValue(originLat);
        dest.writeValue(originLng);
        dest.writeValue(originRadius);
        dest.writeValue(date);
        dest.writeValue(destinationAddress);
        dest.writeValue(destinationLat);
        dest.writeValue(destinationLng);
        dest.writeValue(destinationRadius);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
