/*
 * Defines a parcelable wrapper around one SearchResultDetailBean; create rejects a null bean.
 */
package com.dorvelia.beans;

import android.os.Parcelable;

public abstract class ParcelSearchBean implements Parcelable {

    public static ParcelSearchBean create(SearchResultDetailBean mDetailBean) {
        return new AutoParcel_ParcelSearchBean(mDetailBean);
    }

    public abstract SearchResultDetailBean mSearchResultDetailBean();

}
