/*
 * Receives a JSON response whose "data" array Gson maps into a list of SearchResultDetailBean.
 */
package com.dorvelia.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultContainer {

    /**
     * If the JSON has no "data" key, this field stays null and the getter returns null.
     */
    @SerializedName("data")
    List<SearchResultDetailBean> mSearchResultDetailBeans;

    public List<SearchResultDetailBean> getSearchResultDetailBeans() {
        return mSearchResultDetailBeans;
    }

    public void setSearchResultDetailBeans(List<SearchResultDetailBean> searchResultDetailBeans) {
        mSearchResultDetailBeans = searchResultDetailBeans;
    }
}
