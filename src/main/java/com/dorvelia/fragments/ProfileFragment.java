/*
 * Fetches the user's profile once the view exists and builds a tabbed pager from the response. The
 * request runs on an IO thread and its result arrives on the main thread, where the progress bar
 * is hidden and showTabs parses the attributes and installs the pager adapter. The tabs are child
 * fragments and reach this fragment through getParentFragment: SettingFragment reads and edits the
 * shared attributes object, and EquipmentFragment gets the raw response text. The host must be
 * NavigationActivity, because onCreate casts to it to set the title.
 */
package com.dorvelia.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvelia.R;
import com.dorvelia.activity.NavigationActivity;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.network.RestApi;
import com.dorvelia.utils.L;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the user's account and shows it in three tabs: details, equipment and feedback.
 */
public class ProfileFragment extends BaseFragment {

    @Inject
    NetworkRequest mRequest;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The user's attributes from GET /users; the tabs write their changes into it before an update.
     */
    private JSONObject mAttributes;
    /**
     * Kept for onDestroy's unsubscribe; it is set only when the connection check passed.
     */
    private Subscription mSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).component().inject(this);
        ((NavigationActivity) getActivity()).setMainTitle(getString(R.string.profile_label));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no connection, no request is made and no adapter is set, so the tabs stay empty.
        if (checkConnection()) {
            L.showProgressBar(getActivity());
            mSubscription = mRequest.getInstance().create(RestApi.class).profile()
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
                            showTabs(s);
                        }
                    });
        }
    }

    private void showTabs(String response) {
        try {
            // If the response is not shaped {"data":{"attributes":{...}}}, the exception is
            // printed, mAttributes keeps its earlier value (null on first load) and the tabs are
            // still built.
            mAttributes = new JSONObject(response).getJSONObject("data").getJSONObject("attributes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String[] titles = getResources().getStringArray(R.array.profile_tabs);
        // This uses the child fragment manager, so the tab fragments are children of this one and
        // their getParentFragment returns it.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives SettingFragment, 1 gives EquipmentFragment with the full
                // response, and 2 or above gives FeedbackFragment. getCount comes from
                // profile_tabs, so that array sets how many tabs exist.
                return position == 0 ? new SettingFragment()
                        : position == 1 ? EquipmentFragment.newInstance(response) : new FeedbackFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public JSONObject getAttributes() {
        return mAttributes;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
