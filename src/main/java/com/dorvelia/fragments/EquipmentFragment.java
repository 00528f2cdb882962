/*
 * Shows an expandable checklist of equipment groups and their children, pre-marks the codes listed
 * in the profile response handed to newInstance, and sends the selection back as a profile update.
 * onViewCreated parses that response into mEquipment, builds the adapter over mEquipmentBeanList,
 * and marks and expands the matching groups. Child clicks, group collapses and the group check
 * image each change selection by replacing entries in mEquipmentBeanList with new beans from
 * create, then refreshing the adapter. The save menu item opens BaseFragment's password prompt.
 * That leads to updateProfile, which collects the selected codes, wraps them with the parent
 * ProfileFragment's attributes, and posts them.
 */
package com.dorvelia.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvelia.R;
import com.dorvelia.adapter.EquipmentAdapter;
import com.dorvelia.beans.EquipmentBean;
import com.dorvelia.beans.EquipmentChildBean;
import com.dorvelia.beans.UserRegisterBean;
import com.dorvelia.listeners.CommonClickListener;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.network.RestApi;
import com.dorvelia.utils.Constants;
import com.dorvelia.utils.L;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EquipmentFragment extends BaseFragment implements ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupCollapseListener, CommonClickListener {

    /**
     * Filled by the App component's inject call in onCreate. It must be set before updateProfile
     * asks it for a RestAdapter.
     */
    @Inject
    NetworkRequest mRequest;

    @Bind(R.id.activity_equipment_swipe)
    LinearLayout mActivityEquipmentSwipe;

    @Bind(R.id.tvMainTitle)
    TextView mTvMainTitle;

    @Bind(R.id.tvRightLabel)
    TextView mTvRightLabel;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.equipmentRoot)
    RelativeLayout mEquipmentRoot;

    @Bind(R.id.expandableList)
    ExpandableListView mExpandableList;

    EquipmentAdapter adapter;

    /**
     * The selection state the adapter displays. Each change swaps in a new bean at the same index
     * and is followed by notifyDataSetChanged.
     */
    List<EquipmentBean> mEquipmentBeanList = new ArrayList<>();

    String response;
    private Subscription mSubscription;
    /**
     * Codes read from the response. Group and child codes are both looked up here, and only
     * presence matters to contains, so a repeated code changes nothing.
     */
    List<String> mEquipment = new ArrayList<>();

    UserRegisterBean mBean;
    /**
     * Kept so updateProfile and its callback can anchor snackbars.
     */
    private View view;

    /**
     * The response string goes into the arguments bundle, which Android keeps when it recreates
     * the fragment. onViewCreated reads it back from there.
     */
    public static EquipmentFragment newInstance(String response) {

        EquipmentFragment myFragment = new EquipmentFragment();

        Bundle args = new Bundle();
        args.putString("response", response);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).component().inject(this);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_equipment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivityEquipmentSwipe.setVisibility(View.GONE);
        mToolbar.setVisibility(View.GONE);

        // A new list each time the view is made, so groups are not added twice.
        mEquipmentBeanList = Constants.setUpData();
        mExpandableList.setOnGroupExpandListener(this);
        mExpandableList.setOnChildClickListener(this);
        mExpandableList.setOnGroupCollapseListener(this);

        // The expected shape is {"data":{"attributes":{"equipment":[...]}}}. If a key is missing
        // or the JSON is malformed, the stack trace is printed and any codes read so far are kept.
        // The list is then shown with fewer or no items marked.
        response = getArguments().getString("response");
        try {
            JSONArray mArray = new JSONObject(response).getJSONObject("data")
                    .getJSONObject("attributes").getJSONArray("equipment");

            for (int i = 0; i < mArray.length(); i++) {

                L.m("here equipment " + mArray.getString(i));

                mEquipment.add(mArray.getString(i));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new EquipmentAdapter(getActivity(), mEquipmentBeanList, this);
        mExpandableList.setAdapter(adapter);


        // Mark and expand the groups/children already saved in the profile
        for (int i = 0; i < mEquipmentBeanList.size(); i++) {
            EquipmentBean mBean = mEquipmentBeanList.get(i);

            // Example: with mEquipment holding "A" and "a2", and group "A" having children "a1"
            // and "a2", only "a2" is marked. Group "A" is then marked and expanded. A group whose
            // own code is absent is left untouched, even when some of its child codes are listed.
            if (mEquipment.contains(mEquipmentBeanList.get(i).groupCode())) {
                int k = 0;
                List<EquipmentChildBean> mChildBeanList = mBean.mChildList();

                for (EquipmentChildBean mChildBean : mChildBeanList) {
                    if (mEquipment.contains(mChildBean.childCode())) {

                        // k supplies the index that the for-each loop lacks. set does not change
                        // the list's size, so the iteration goes on without a
                        // concurrent-modification error.
                        mChildBeanList.set(k, EquipmentChildBean.create(mChildBean.childName(), mChildBean.childCode(), true));
                    }
                    k++;
                }

                mEquipmentBeanList.set(i, EquipmentBean.create(mBean.groupName(), mBean.groupCode(), true, mChildBeanList));
                mExpandableList.expandGroup(i);
            }

        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onGroupExpand(int groupPosition) {
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {


        // A child click first marks its group if needed, then flips the child. Returning false
        // leaves the list's default child-click handling in place.
        if (!mEquipmentBeanList.get(groupPosition).isGroupSelect()) {

            EquipmentBean mBean = mEquipmentBeanList.get(groupPosition);

            mEquipmentBeanList.set(groupPosition, EquipmentBean.create(mBean.groupName(), mBean.groupCode(), true, mBean.mChildList()));

        }

        EquipmentChildBean bean = mEquipmentBeanList.get(groupPosition).mChildList().get(childPosition);

        // Unselecting the last selected child leaves the group selected.
        mEquipmentBeanList.get(groupPosition).mChildList().set(childPosition, EquipmentChildBean.create(bean.childName(), bean.childCode(), !bean.isSelect()));


        adapter.notifyDataSetChanged();

        return false;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {


        // Collapsing can only mark the group, and only when at least one child is selected. It
        // never unmarks it. The loop stops at the first selected child.
        EquipmentBean mBean = mEquipmentBeanList.get(groupPosition);

        for (EquipmentChildBean bean : mEquipmentBeanList.get(groupPosition).mChildList()) {
            if (bean.isSelect()) {
                mEquipmentBeanList.set(groupPosition, EquipmentBean.create(mBean.groupName(), mBean.groupCode(), true, mBean.mChildList()));
                break;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Walks the groups in list order. Each selected group adds its code, followed by the codes of
     * its selected children; children are checked whatever the group's flag. Example: "A" selected
     * with child "a2" selected gives ["A","a2"].
     */
    public List<String> getSelectedEquipment() {

        List<String> mIds = new ArrayList<>();


        for (EquipmentBean mBean : mEquipmentBeanList) {

            if (mBean.isGroupSelect()) {
                mIds.add(mBean.groupCode());
            }

            for (EquipmentChildBean childBean : mBean.mChildList()) {
                if (childBean.isSelect()) {

                    mIds.add(childBean.childCode());
                }
            }

        }


        return mIds;
    }


    @Override
    protected void updateProfile() {

        // The spinner is hidden again on an empty selection, in onNext, or by showError in
        // onError.
        L.showProgressBar(getActivity());


        RestAdapter mAdapter = mRequest.getInstance();
        RestApi mApi = mAdapter.create(RestApi.class);


        List<String> equipmentId = getSelectedEquipment();

        // With nothing selected, no request is sent and the user is told to pick equipment.
        if (equipmentId.isEmpty()) {
            L.hideProgressBar();
            L.showSnackBar(view, getString(R.string.error_select_equipment));

        } else {

            String request = json(equipmentId);

            // UTF-8 is a charset every Java platform must support, so getBytes does not throw
            // here.
            TypedInput in = null;
            try {
                in = new TypedByteArray(getString(R.string.request_content_type), request.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            // The call runs on the io scheduler and its results arrive on the main thread, where
            // the UI calls in the observer must run. The subscription is kept so onDestroy can
            // cancel it.
            mSubscription = mApi.profileUpdate(in).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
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
                            L.m("here update " + s);

                            L.showSnackBar(view,getString(R.string.msg_profile_update));

                        }
                    });


        }
    }


    /**
     * Builds {"data":{"type":"users","attributes":{...}}}. The attributes are the parent's
     * getAttributes() result with current_password and the equipment codes added. This fragment
     * must be nested in a ProfileFragment, or the cast throws ClassCastException.
     */
    private String json(List<String> equipmentId) {

        HashMap<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        JSONObject wrapper;
        String s = "";
        try {
            data.put("type", "users");

            JSONObject attributes = ((ProfileFragment) getParentFragment()).getAttributes();
            attributes.put("current_password", currentPassword);

            // append array to attributes json
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < equipmentId.size(); i++) {
                jsonArray.put(equipmentId.get(i));
            }

            attributes.put("equipment", jsonArray);

            data.put("attributes", attributes);

            map.put("data", data);

            // The map's single "data" entry becomes the top-level key of the body.
            wrapper = new JSONObject(map);

            s = wrapper.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return s;
    }

    @Override
    public void onDestroy() {
        // Stops callbacks to a destroyed fragment. The field stays null when no request was ever
        // sent.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            // Save only opens the password prompt. The request goes out from updateProfile after
            // OK is pressed with a non-empty password.
            case R.id.action_save:
                L.m("Here save Equipment");

                showAlert();
                return super.onOptionsItemSelected(item);

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCommonClick(View v, int groupPosition) {
        // Only the check image reacts. On a selected group, the group and every selected child
        // under it are unmarked. On an unselected group, only the group is marked and its children
        // keep their state.
        if (v.getId() == R.id.imageCheck) {

            if (mEquipmentBeanList.get(groupPosition).isGroupSelect()) {

                EquipmentBean mBean = mEquipmentBeanList.get(groupPosition);

                mEquipmentBeanList.set(groupPosition, EquipmentBean.create(mBean.groupName(), mBean.groupCode(), false, mBean.mChildList()));

                int i = 0;
                for (EquipmentChildBean bean : mEquipmentBeanList.get(groupPosition).mChildList()) {
                    if (bean.isSelect()) {
                        mEquipmentBeanList.get(groupPosition).mChildList().set(i, EquipmentChildBean.create(bean.childName(), bean.childCode(), false));
                    }
                    i++;
                }

            } else {

                EquipmentBean mBean = mEquipmentBeanList.get(groupPosition);

                mEquipmentBeanList.set(groupPosition, EquipmentBean.create(mBean.groupName(), mBean.groupCode(), true, mBean.mChildList()));
            }

            adapter.notifyDataSetChanged();

        }
    }
}
