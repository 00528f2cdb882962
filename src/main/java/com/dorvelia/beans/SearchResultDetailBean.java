/*
 * Holds one search result as Gson builds it from JSON: an id, plus an attributes object with
 * origin and destination places, contact details, rate, weight, distance, equipment and favorite
 * and certified flags. The nested classes must be Serializable as well, or writing the outer
 * object throws NotSerializableException. Only favorite has a setter, so every other value stays
 * as parsed.
 */
package com.dorvelia.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One load of the API's "data" array, as Gson maps it. Serializable, so that a screen can hand it
 * to the load's detail screen in an intent.
 */
public class SearchResultDetailBean implements Serializable {

    @SerializedName("id")
    String id;

    @SerializedName("attributes")
    SearchAttributes mSearchAttributes;

    public String getId() {
        return id;
    }

    public SearchAttributes getSearchAttributes() {
        return mSearchAttributes;
    }

    /**
     * Keys missing from the JSON leave fields at their Java defaults: null for strings and nested
     * objects, false for booleans and 0 for weight. Callers must null-check getOriginBean,
     * getDestinationBean and getContactInfo before use.
     */
    public static class SearchAttributes implements Serializable {
        @SerializedName("origin")
        PlaceBean mOriginBean;
        @SerializedName("destination")
        PlaceBean mDestinationBean;
        @SerializedName("favorite")
        boolean favorite;
        @SerializedName("certified")
        boolean certified;
        @SerializedName("contact_info")
        ContactInfo mContactInfo;
        @SerializedName("rate")
        String rate;
        @SerializedName("loadsize")
        boolean loadsize;
        /**
         * A missing weight reads as 0, which cannot be told apart from a real zero.
         */
        @SerializedName("weight")
        int weight;
        @SerializedName("distance_to_travel")
        String distance_to_travel;
        @SerializedName("equipment")
        String equipment;

        public PlaceBean getOriginBean() {
            return mOriginBean;
        }

        public PlaceBean getDestinationBean() {
            return mDestinationBean;
        }

        public boolean isFavorite() {
            return favorite;
        }

        /**
         * The only setter here; it changes favorite on this object alone, with no new parse.
         */
        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public boolean isCertified() {
            return certified;
        }

        public ContactInfo getContactInfo() {
            return mContactInfo;
        }

        public String getRate() {
            return rate;
        }

        public boolean isLoadsize() {
            return loadsize;
        }

        public int getWeight() {
            return weight;
        }

        public String getDistance_to_travel() {
            return distance_to_travel;
        }

        public String getEquipment() {
            return equipment;
        }
    }

    /**
     * A load's origin or destination. Coordinates come as text.
     */
    public static class PlaceBean implements Serializable {
        String city;
        String state;
        String postcode;
        String country;
        String latitude;
        String longitude;
        String date_start;

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getCountry() {
            return country;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getDate_start() {
            return date_start;
        }
    }

    /**
     * The same rule applies here: the JSON keys are company_name, contact_name and phone_number.
     */
    public static class ContactInfo implements Serializable {
        String company_name;
        String contact_name;
        String phone_number;

        public String getCompany_name() {
            return company_name;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getPhone_number() {
            return phone_number;
        }
    }
}
