/*
 * Wraps a single SearchResultDetailBean so it can pass through an Android Parcel as one object.
 * The constructor rejects null. writeToParcel writes the wrapped bean with writeValue, and the
 * Parcel constructor reached through CREATOR reads it back and casts it. equals, hashCode and
 * toString all defer to the wrapped bean.
 */
package com.dorvelia.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_ParcelSearchBean extends ParcelSearchBean {

    public static final Parcelable.Creator<AutoParcel_ParcelSearchBean> CREATOR =
            new Parcelable.Creator<AutoParcel_ParcelSearchBean>() {
        @Override
        public AutoParcel_ParcelSearchBean createFromParcel(Parcel in) {
            return new AutoParcel_ParcelSearchBean(in);
        }

        @Override
        public AutoParcel_ParcelSearchBean[] newArray(int size) {
            return new AutoParcel_ParcelSearchBean[size];
        }
    };

    /**
     * Passed to readValue so the Parcel can load the wrapped bean's class when it is read back.
     */
    private static final ClassLoader CL = AutoParcel_ParcelSearchBean.class.getClassLoader();

    private final SearchResultDetailBean mSearchResultDetailBean;

    AutoParcel_ParcelSearchBean(
            SearchResultDetailBean mSearchResultDetailBean) {
        if (mSearchResultDetailBean == null) {
            throw new NullPointerException("Null mSearchResultDetailBean");
        }
        this.mSearchResultDetailBean = mSearchResultDetailBean;
    }

    @Override
    public SearchResultDetailBean mSearchResultDetailBean() {
        return mSearchResultDetailBean;
    }

    @Override
    public String toString() {
        return "ParcelSearchBean{"
            + "mSearchResultDetailBean=" + mSearchResultDetailBean
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ParcelSearchBean) {
            ParcelSearchBean that = (ParcelSearchBean) o;
            // Two wrappers are equal exactly when their wrapped beans are equal under
            // SearchResultDetailBean.equals.
            return (this.mSearchResultDetailBean.equals(that.mSearchResultDetailBean()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 1000003 ^ mSearchResultDetailBean.hashCode(), since 1 * 1000003 is the
        // only step before the XOR.
        int h = 1;
        h *= 1000003;
        h ^= mSearchResultDetailBean.hashCode();
        return h;
    }

    /**
     * The value read must be a SearchResultDetailBean, or the cast throws ClassCastException; a
     * null read fails in the main constructor.
     */
    private AutoParcel_ParcelSearchBean(Parcel in) {
        this(
            (com.dorvelia.beans.SearchResultDetailBean) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mSearchResultDetailBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
