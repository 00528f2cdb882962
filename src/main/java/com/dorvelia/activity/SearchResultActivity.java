/*
 * Runs a load search from the filters passed in the launching Intent and shows the matches in a
 * list, or an empty view when none come back. onCreate injects dependencies, binds views and
 * starts the first search. Pull-to-refresh repeats the search without the blocking progress bar.
 * mDetailBeanList and mSearchAdapter are replaced on every search response, and the favorite
 * calls, star clicks and RefreshAction events all index into that list by adapter position. A star
 * click adds or removes a favorite on the server and flips the local flag only after the server
 * replies. Any other click opens ShipmentActivity for that row.
 */
package com.dorvelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.dorvelia.R;
import com.dorvelia.adapter.SearchResultAdapter;
import com.dorvelia.beans.LoadSearchBean;
import com.dorvelia.beans.SearchResultContainer;
import com.dorvelia.beans.SearchResultDetailBean;
import com.dorvelia.listeners.CommonClickListener;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.network.RefreshAction;
import com.dorvelia.network.RestApi;
import com.dorvelia.utils.L;
import com.dorvelia.views.SourceSansProRegularTextView;
import com.dorvelia.views.SourceSansProSemiBoldTextView;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultActivity extends BaseActivity implements CommonClickListener {

    @Inject
    MixpanelAPI mMixPanel;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tvMainTitle)
    SourceSansProSemiBoldTextView mTvMainTitle;
    @Bind(R.id.tvRightLabel)
    SourceSansProRegularTextView mTvRightLabel;
    @Bind(R.id.searchRecyclerView)
    RecyclerView mSearchRecyclerView;
    @Bind(R.id.linearNoSearch)
    RelativeLayout mLinearNoSearch;
    @Bind(R.id.swipeToRefresh)
    SwipeRefreshLayout mSwipeToRefresh;

    SearchResultAdapter mSearchAdapter;

    @Inject
    NetworkRequest mNetworkRequest;

    private Subscription subscription, mFavoriteSubscription;

    List<SearchResultDetailBean> mDetailBeanList = new ArrayList<>();

    LoadSearchBean mLoadSearchBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).component().inject(this);
        setContentView(R.layout.activity_search_result);
        // Registers for EventBus so that onEventMainThread receives RefreshAction posts. onDestroy
        // undoes this registration.
        EventBus.getDefault().register(this);

        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setUpToolbar(mToolbar);

        mTvRightLabel.setVisibility(View.GONE);

        mTvMainTitle.setText(getString(R.string.search_result));

        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // searchResult reads this bean without a null check, so every launch is expected to carry
        // it under "key_parcelable".
        mLoadSearchBean = getIntent().getParcelableExtra("key_parcelable");

        // The first load passes true, which shows the full-screen progress bar; refreshes pass
        // false because the swipe spinner is already showing.
        if (checkConnection()) searchResult(true);

        mSwipeToRefresh.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        mSwipeToRefresh.setOnRefreshListener(() -> {
            if (checkConnection()) {
                // Without a connection the spinner is turned off again, so it does not stay stuck
                // after the pull gesture.
                mSwipeToRefresh.setRefreshing(true);
                searchResult(false);
            } else {
                mSwipeToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Builds a filter map from mLoadSearchBean, logs it to Mixpanel and requests the search. When
     * the response arrives, the list and adapter are replaced and either the results or the empty
     * view is shown. mProgressBar only decides whether the blocking progress bar is shown first.
     */
    private void searchResult(boolean mProgressBar) {
        if (mProgressBar) L.showProgressBar(this);
        RestAdapter mRestAdapter = mNetworkRequest.getInstance();
        RestApi mApi = mRestAdapter.create(RestApi.class);

        HashMap<String, String> mStringHashMap = new HashMap<>();
        // Blank or null date values are left out of the map, so the server only receives the
        // filters that were actually set.
        if (!Strings.isNullOrEmpty(mLoadSearchBean.date()))
            mStringHashMap.put("filter[origin_date]", mLoadSearchBean.date());

        // Coordinates take priority over the address. For example, originLat "40.7", originLng
        // "-74.0" and an address "Main St" produce filter[origin_location]="40.7,-74.0" and no
        // filter[origin_address].
        if (!Strings.isNullOrEmpty(mLoadSearchBean.originLat())) {
            mStringHashMap.put("filter[origin_location]", mLoadSearchBean.originLat() + "," + mLoadSearchBean.originLng());
        } else if (!Strings.isNullOrEmpty(mLoadSearchBean.originAddress())) {
            mStringHashMap.put("filter[origin_address]", mLoadSearchBean.originAddress());
        }

        // The radius depends on the address being non-empty, not on which location key was sent.
        // With the inputs above and a radius of "50", filter[origin_radius]="50" is still added
        // next to origin_location.
        if (!Strings.isNullOrEmpty(mLoadSearchBean.originRadius()) && !Strings.isNullOrEmpty(mLoadSearchBean.originAddress()))
            mStringHashMap.put("filter[origin_radius]", mLoadSearchBean.originRadius());

        // Uses the same priority as the origin: destination coordinates first, then the address.
        if (!Strings.isNullOrEmpty(mLoadSearchBean.destinationLat())) {
            mStringHashMap.put("filter[destination_location]", mLoadSearchBean.destinationLat() + "," + mLoadSearchBean.destinationLng());
        } else if (!Strings.isNullOrEmpty(mLoadSearchBean.destinationAddress())) {
            mStringHashMap.put("filter[destination_address]", mLoadSearchBean.destinationAddress());
        }

        // The same rule as the origin radius: it is added only when a destination address is also
        // present.
        if (!Strings.isNullOrEmpty(mLoadSearchBean.destinationRadius())
                && !Strings.isNullOrEmpty(mLoadSearchBean.destinationAddress()))
            mStringHashMap.put("filter[destination_radius]", mLoadSearchBean.destinationRadius());
        // The analytics event carries exactly the filter map that is sent to the server.
        mMixPanel.track("Load Search", new JSONObject(mStringHashMap));
        // The request runs on the IO scheduler and the results are delivered on the main thread,
        // so the observer can touch views directly. The subscription is kept so that onDestroy can
        // cancel it.
        subscription = mApi.search(mStringHashMap)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the refresh spinner on failure and leaves the current list as it
                        // is.
                        mSwipeToRefresh.setRefreshing(false);
                        showError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        L.hideProgressBar();
                        L.m("here search Response " + s);
                        // Empties the old list, which the previous adapter still holds, before the
                        // reference is swapped for the parsed list below.
                        mDetailBeanList.clear();

                        // The whole body is parsed with Gson into SearchResultContainer; its
                        // getSearchResultDetailBeans() becomes the new list.
                        SearchResultContainer mContainer = new Gson().fromJson(s, SearchResultContainer.class);
                        L.m("here size " + mContainer.getSearchResultDetailBeans().size());
                        mDetailBeanList = mContainer.getSearchResultDetailBeans();
                        mSwipeToRefresh.setRefreshing(false);
                        // A new adapter is built on every response, so the favorite handlers and
                        // event handler always notify the adapter that matches the current
                        // mDetailBeanList.
                        mSearchAdapter = new SearchResultAdapter(SearchResultActivity.this, mDetailBeanList);
                        mSearchRecyclerView.setAdapter(mSearchAdapter);

                        // With zero results the swipe layout is hidden together with the list, and
                        // only the empty view is shown.
                        if (mDetailBeanList.size() == 0) {
                            mLinearNoSearch.setVisibility(View.VISIBLE);
                            mSwipeToRefresh.setVisibility(View.GONE);
                        } else {
                            mLinearNoSearch.setVisibility(View.GONE);
                            mSwipeToRefresh.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the superclass teardown, then cancels the pending
        // search subscription.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * Applies a favorite change posted from elsewhere to the row at action.position. This needs a
     * search response to have arrived already, so that the list holds that position and
     * mSearchAdapter exists.
     */
    public void onEventMainThread(RefreshAction action) {
        L.m("here On SearchResult");
        mDetailBeanList.get(action.position).getSearchAttributes().setFavorite(action.isFavorite);
        mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * A click on the star toggles the favorite: a row already marked favorite is deleted,
     * otherwise it is added. Any other view opens ShipmentActivity, passing the row position and
     * its bean under "key_parcelable".
     */
    @Override
    public void onCommonClick(View v, final int position) {
        if (v.getId() == R.id.imageStar) {
            if (mDetailBeanList.get(position).getSearchAttributes().isFavorite()) {
                deleteFvt(mDetailBeanList.get(position).getId(), position);
            } else {
                setFavorite(mDetailBeanList.get(position).getId(), position);
            }
        } else {
            Intent mIntent = new Intent(this, ShipmentActivity.class);
            mIntent.putExtra("key_position", position);
            mIntent.putExtra("key_parcelable", mDetailBeanList.get(position));
            startActivity(mIntent);
        }
    }

    /**
     * Posts an add-favorite request for load id. The local flag at position is set only inside
     * onNext, after the server answers.
     */
    private void setFavorite(String id, final int position) {
        L.showProgressBar(this);
        RestAdapter mAdapter = mNetworkRequest.getInstance();
        RestApi mApi = mAdapter.create(RestApi.class);
        try {
            // The request body has the shape
            // {"data":{"type":"favorites","attributes":{"load_id":id}}}; the outer layer is built
            // from a map and wrapped in a JSONObject.
            HashMap<String, Object> map = new HashMap<>();
            JSONObject data = new JSONObject();
            data.put("type", "favorites");
            JSONObject attributes = new JSONObject();
            attributes.put("load_id", id);

            data.put("attributes", attributes);

            map.put("data", data);

            JSONObject requestBody = new JSONObject(map);

            mMixPanel.track("Add Favorite", requestBody);

            String request = requestBody.toString();
            L.m("here request " + request);

            // The JSON is sent as UTF-8 bytes, with the content type taken from a string resource.
            TypedInput typedInput = new TypedByteArray(getString(R.string.request_content_type), request.getBytes("UTF-8"));
            mFavoriteSubscription = mApi.favorite(typedInput)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showError(e);
                        }

                        @Override
                        public void onNext(String s) {
                            L.hideProgressBar();
                            L.m("here favt response " + s);

                            mDetailBeanList.get(position).getSearchAttributes().setFavorite(true);
                            mSearchAdapter.notifyDataSetChanged();
                        }
                    });
        } catch (JSONException | UnsupportedEncodingException e) {
            // If building the JSON or encoding it fails, the trace is printed and no request is
            // sent.
            e.printStackTrace();
        }


    }

    /**
     * Removes a favorite by load id through the delete endpoint. Unlike the other requests, this
     * subscription is not stored in a field.
     */
    private void deleteFvt(String id, final int position) {
        L.showProgressBar(this);
        RestAdapter mAdapter = mNetworkRequest.getInstance();
        RestApi mApi = mAdapter.create(RestApi.class);
        mApi.delete(id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        L.m("here response delete " + s);
                        L.hideProgressBar();
                        // Clears the local flag only after the server responds, then redraws the
                        // list.
                        mDetailBeanList.get(position).getSearchAttributes().setFavorite(false);
                        mSearchAdapter.notifyDataSetChanged();

                    }
                });
    }
}
