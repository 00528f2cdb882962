/*
 * Shows a list of loads fetched from the server, with pull-to-refresh, an empty-state panel, star
 * toggling and navigation to a shipment screen. onCreate injects the network and analytics
 * objects, onCreateView binds the views, onViewCreated sets up the list and refresh gesture, and
 * onActivityCreated starts the first fetch when connected. Each fetch parses the JSON response
 * with Gson into mDetailBeanList and installs a new adapter that reports taps back through
 * onCommonClick. Star taps add or delete a favorite on the server, RefreshAction events from the
 * event bus update or remove rows, and every change ends in checkListStatus, which switches
 * between the list and the empty panel.
 */
package com.dorvelia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.dorvelia.R;
import com.dorvelia.activity.NavigationActivity;
import com.dorvelia.activity.ShipmentActivity;
import com.dorvelia.adapter.SearchResultAdapter;
import com.dorvelia.beans.SearchResultContainer;
import com.dorvelia.beans.SearchResultDetailBean;
import com.dorvelia.listeners.CommonClickListener;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.network.RefreshAction;
import com.dorvelia.network.RestApi;
import com.dorvelia.utils.L;
import com.dorvelia.views.SourceSansProRegularTextView;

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

/**
 * Passed as the click listener to each adapter it builds, so row and star taps arrive in
 * onCommonClick with the adapter position.
 */
public class SaveLoadFragment extends BaseFragment implements CommonClickListener {
    @Inject
    NetworkRequest mNetworkRequest;
    @Inject
    MixpanelAPI mPanel;
    @Bind(R.id.searchRecyclerView)
    RecyclerView mSearchRecyclerView;
    @Bind(R.id.swipeToRefresh)
    SwipeRefreshLayout mSwipeToRefresh;
    @Bind(R.id.imageSearchLarge)
    ImageView mImageSearchLarge;
    @Bind(R.id.tvNoSearchHeader)
    SourceSansProRegularTextView mTvNoSearchHeader;
    @Bind(R.id.linearNoSearch)
    RelativeLayout mLinearNoSearch;
    /**
     * Backs the adapter; the event handler, the click handler and the request callbacks all index
     * into it by adapter position, so it must keep the same order as the rows shown.
     */
    List<SearchResultDetailBean> mDetailBeanList = new ArrayList<>();
    SearchResultAdapter mSearchAdapter;
    /**
     * Kept so onDestroy can cancel whichever of the three requests is still running.
     */
    private Subscription mSubscription, mDeleteSubscription, mFavoriteSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ((NavigationActivity) (getActivity())).setMainTitle(getString(R.string.save_load));
        ((App) getActivity().getApplication()).component().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_save_load, container, false);
        // Fills the @Bind fields from the inflated view; onViewCreated and every callback below
        // depend on this having run first.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeToRefresh.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        mSwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (checkConnection()) {
                    mSwipeToRefresh.setRefreshing(true);
                    // Passing false leaves the blocking progress bar off, so only the swipe
                    // spinner shows during a refresh.
                    getFavorites(false);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the views touched by the response handler are already
        // bound; the first load uses the progress bar.
        if (checkConnection()) {
            getFavorites(true);
        }
    }

    /**
     * isProgress picks the indicator: true for the first load shows the progress bar, false for a
     * swipe refresh relies on the spinner set by the caller.
     */
    private void getFavorites(boolean isProgress) {
        if (isProgress) {
            L.showProgressBar(getActivity());
        }
        RestAdapter mAdapter = mNetworkRequest.getInstance();
        RestApi mApi = mAdapter.create(RestApi.class);
        mSubscription = mApi.favorite()
                .compose(this.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the swipe spinner before the error is shown.
                        mSwipeToRefresh.setRefreshing(false);
                        showError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        L.hideProgressBar();
                        L.m("here search Response Fragment " + s);
                        // Empties the previous list object, which the old adapter still holds,
                        // before the field is pointed at the freshly parsed list.
                        mDetailBeanList.clear();
                        SearchResultContainer mContainer = new Gson().fromJson(s, SearchResultContainer.class);
                        L.m("here size " + mContainer.getSearchResultDetailBeans().size());
                        mDetailBeanList = mContainer.getSearchResultDetailBeans();
                        // A new adapter is created on each response because the list reference
                        // itself changes, so the old adapter would still point at the emptied
                        // list.
                        mSearchAdapter = new SearchResultAdapter
                                (getActivity(), mDetailBeanList, SaveLoadFragment.this);
                        mSearchRecyclerView.setAdapter(mSearchAdapter);
                        mSwipeToRefresh.setRefreshing(false);
                        checkListStatus();
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Cancels any request still in flight, in addition to the lifecycle binding composed into
        // each stream, so their callbacks are dropped once the fragment is destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mDeleteSubscription != null) {
            mDeleteSubscription.unsubscribe();
        }
        if (mFavoriteSubscription != null) {
            mFavoriteSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Applies a change to the row at mAction.position: a true flag marks that row as favorite, a
     * false flag removes it. For example, position 2 with false drops the third item and moves
     * later rows up by one. The adapter and the empty state are refreshed afterwards.
     */
    public void onEventMainThread(RefreshAction mAction) {
        L.m("here OnEvent SaveLoad");
        L.m("here is this " + mAction.isFavorite);
        if (mAction.isFavorite) {
            mDetailBeanList.get(mAction.position).getSearchAttributes().setFavorite(mAction.isFavorite);
        } else {
            mDetailBeanList.remove(mAction.position);
        }
        mSearchAdapter.notifyDataSetChanged();
        checkListStatus();
    }

    @Override
    public void onCommonClick(View v, int position) {
        // A star tap toggles the favorite on the server based on the row's current flag; any other
        // view opens the shipment screen with the row's item and its position under the two extra
        // keys.
        if (v.getId() == R.id.imageStar) {
            if (mDetailBeanList.get(position).getSearchAttributes().isFavorite()) {
                deleteFvt(mDetailBeanList.get(position).getId(), position);
            } else {
                setFavorite(mDetailBeanList.get(position).getId(), position);
            }
        } else {
            Intent mIntent = new Intent(getActivity(), ShipmentActivity.class);
            mIntent.putExtra("key_parcelable", mDetailBeanList.get(position));
            mIntent.putExtra("key_position", position);
            startActivity(mIntent);
        }
    }

    /**
     * Sends a body of the form {"data":{"type":"favorites","attributes":{"load_id":loadId}}} as
     * UTF-8 bytes with the content type from resources. On success it marks the row favorite
     * locally instead of refetching the whole list.
     */
    private void setFavorite(String loadId, final int position) {
        L.showProgressBar(getActivity());
        RestAdapter mAdapter = mNetworkRequest.getInstance();
        RestApi mApi = mAdapter.create(RestApi.class);
        try {
            HashMap<String, Object> map = new HashMap<>();
            JSONObject data = new JSONObject();
            data.put("type", "favorites");
            JSONObject attributes = new JSONObject();
            attributes.put("load_id", loadId);
            data.put("attributes", attributes);
            map.put("data", data);
            // Wrapping the map produces the outer {"data": ...} object around the nested
            // JSONObjects; the same object is also tracked in analytics as "Add Favorite".
            JSONObject requestBody = new JSONObject(map);
            mPanel.track("Add Favorite", requestBody);
            String request = requestBody.toString();
            L.m("here request " + request);
            TypedInput in = new TypedByteArray(getString(R.string.request_content_type)
                    , request.getBytes("UTF-8"));
            mFavoriteSubscription = mApi.favorite(in)
                    .compose(this.<String>bindToLifecycle())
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
            e.printStackTrace();
        }


    }

    /**
     * Deletes the favorite for loadId on the server and, on success, removes the row at the
     * position captured when the star was tapped, then rechecks the empty state.
     */
    private void deleteFvt(String loadId, final int position) {
        L.showProgressBar(getActivity());
        RestAdapter mAdapter = mNetworkRequest.getInstance();
        RestApi mApi = mAdapter.create(RestApi.class);
        mDeleteSubscription =
                mApi.delete(loadId)
                        .compose(this.<String>bindToLifecycle())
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
                                mDetailBeanList.remove(position);
                                mSearchAdapter.notifyDataSetChanged();
                                checkListStatus();
                            }
                        })


        ;
    }

    /**
     * An empty list shows the no-results panel and hides the refresh layout, and any rows reverse
     * that; both visibilities are set on every call.
     */
    private void checkListStatus() {
        if (mDetailBeanList.size() == 0) {
            mLinearNoSearch.setVisibility(View.VISIBLE);
            mSwipeToRefresh.setVisibility(View.GONE);
        } else {
            mLinearNoSearch.setVisibility(View.GONE);
            mSwipeToRefresh.setVisibility(View.VISIBLE);
        }
    }
}
