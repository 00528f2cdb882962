/*
 * Lets the user pick equipment groups and single items from an expandable list, then submits the
 * registration data gathered earlier together with the chosen codes. Selection state lives in
 * mEquipmentBeanList, which the adapter displays; click and collapse callbacks replace entries
 * with new beans and refresh the adapter. onNext is reached by tapping the right label or swiping
 * left, and it collects codes. register then posts the JSON body, records the user in Mixpanel,
 * saves credentials and the token, and opens NavigationActivity.
 */
package com.dorvelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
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
import com.dorvelia.utils.OnSwipeTouchListener;
import com.dorvelia.utils.Prefs;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;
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

/**
 * Equipment selection screen; the last registration step.
 */
public class EquipmentActivity extends BaseActivity implements
        ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupCollapseListener, CommonClickListener
         {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.expandableList)
    ExpandableListView mExpandableList;
    @Bind(R.id.activity_equipment_swipe)
    LinearLayout mActivityEquipmentSwipe;
    @Bind(R.id.equipmentRoot)
    RelativeLayout mEquipmentRoot;
    @Bind(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @Bind(R.id.tvRightLabel)
    TextView mTvRightLabel;

    @Inject
    NetworkRequest mNetworkRequest;
    @Inject
    Prefs mPref;
    @Inject
    MixpanelAPI mMixPanel;
    /**
     * The adapter gets this same list instance, so selection changes go through this list and are
     * followed by notifyDataSetChanged.
     */
    List<EquipmentBean> mEquipmentBeanList = new ArrayList<>();
    private Subscription subscription;
    /**
     * Read from the "key_bean" extra in onNext. toJSON, setMixPanel and the success handler all
     * use it, so it must be set before register runs.
     */
    UserRegisterBean mBean;
    EquipmentAdapter adapter;
    private String  request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) getApplication()).component().inject(this);


        setContentView(R.layout.activity_equipment);


        // Binding needs the content view set above; the toolbar and list fields stay null until it
        // runs.
        ButterKnife.bind(this);

        setUpToolbar(mToolbar);

        L.m("here " + mMixPanel.getPeople().getDistinctId());

        mTvMainTitle.setText(getString(R.string.equipment));

        mEquipmentBeanList.addAll(Constants.setUpData());

        mExpandableList.setOnGroupExpandListener(this);
        mExpandableList.setOnChildClickListener(this);
        mExpandableList.setOnGroupCollapseListener(this);




        adapter = new EquipmentAdapter(EquipmentActivity.this, mEquipmentBeanList, null);

        mExpandableList.setAdapter(adapter);
        L.m("here child size "+adapter.getChildrenCount(0));
        mEquipmentRoot.setOnTouchListener(new OnSwipeTouchListener(EquipmentActivity.this) {
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();

                EquipmentActivity.this.onNext();
            }
        });

        // The same handler is set on the list itself, so a left swipe over the list also runs
        // onNext, not only a swipe on the root layout.
        mExpandableList.setOnTouchListener(new OnSwipeTouchListener(EquipmentActivity.this) {
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();

                EquipmentActivity.this.onNext();
            }
        });
    }

    @Override
    public void onGroupExpand(int i) {

    }


    /**
     * Beans are replaced, not changed. A tap first marks the group selected if it was not, then
     * swaps in the child with its flag flipped. Example: group 0 and its child 2 are unselected;
     * one tap selects both, and a second tap clears child 2 while the group stays selected.
     * Returning false leaves the click to the list's default handling.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        if (!mEquipmentBeanList.get(groupPosition).isGroupSelect()) {
            EquipmentBean mBean = mEquipmentBeanList.get(groupPosition);
            mEquipmentBeanList.set(groupPosition, EquipmentBean.create(mBean.groupName(),mBean.groupCode(), true, mBean.mChildList()));
        }
        EquipmentChildBean bean = mEquipmentBeanList.get(groupPosition).mChildList().get(childPosition);
        mEquipmentBeanList.get(groupPosition).mChildList().set(childPosition, EquipmentChildBean.create(bean.childName(),bean.childCode(), !bean.isSelect()));
        adapter.notifyDataSetChanged();
        return false;
    }

    /**
     * Marks the group selected if any child is selected. A group with no selected children keeps
     * its current flag, so collapsing never clears a group.
     */
    @Override
    public void onGroupCollapse(int groupPosition) {
        EquipmentBean mBean = mEquipmentBeanList.get(groupPosition);
        for (EquipmentChildBean bean : mEquipmentBeanList.get(groupPosition).mChildList()) {
            if (bean.isSelect()) {
                mEquipmentBeanList.set(groupPosition, EquipmentBean.create( mBean.groupName(),mBean.groupCode(),true,mBean.mChildList()));
                break;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Collects the code of each selected group and of each selected child, whatever its group's
     * flag. Example: group A is selected with a1 and a3 selected, giving [A, a1, a3]; an
     * unselected group whose child b2 is selected adds only b2. An empty result shows the
     * selection error and sends nothing.
     */
    @OnClick(R.id.tvRightLabel)
    public void onNext() {

        List<String>  mIds=new ArrayList<>();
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

        if (mIds.size()==0)
        {
            L.showSnackBar(mEquipmentRoot,getString(R.string.error_select_equipment));
        }else
        {
            mBean=getIntent().getParcelableExtra("key_bean");

            register(mIds);
        }
    }

    private void register(List<String>  mIds) {
        final RestAdapter mRestAdapter = mNetworkRequest.getInstance();
        final RestApi api = mRestAdapter.create(RestApi.class);

        request=toJSON(mBean,mIds);

        L.m("here json String built");
        try {
            // The body is sent as UTF-8 bytes with the content type from resources. The progress
            // indicator is shown only after the bytes exist.
            TypedInput in = new TypedByteArray(getString(R.string.request_content_type), request.getBytes("UTF-8"));

            L.showProgressBar(EquipmentActivity.this);
            // bindToLifecycle ties the request to this activity's lifecycle. The call runs on the
            // IO scheduler and results arrive on the main thread, where dialogs and navigation
            // happen.
            subscription = api.register(in)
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

                            L.m("here register response received");
                            try {
                                // Mixpanel tracking runs before the response is parsed, so it
                                // still happens when the token below is missing.
                                setMixPanel(mIds);
                                JSONObject response = new JSONObject(s);
                                mPref.save("key_login", true);
                                mPref.save("Key_email", mBean.email());
                                mPref.save("key_password", mBean.password());
                                // Reads data.attributes.token. If any level is missing, the
                                // JSONException reaches the catch after the login flag, email and
                                // password are already saved.
                                mPref.save("token", response.getJSONObject("data").getJSONObject("attributes").getString("token"));



                                Intent mIntent = new Intent(EquipmentActivity.this, NavigationActivity.class);
                                // NEW_TASK with CLEAR_TASK removes the registration screens from
                                // the back stack.
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.staystill);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                L.showSnackBar(mEquipmentRoot, getString(R.string.error_something_wrong));
                            }


                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            L.hideProgressBar();
            L.showSnackBar(mEquipmentRoot,getString(R.string.error_something_wrong));
        }
    }

    /**
     * Mix panel Registration tracking.
     */
    private void setMixPanel( List<String> mIds) {
        // The current time in milliseconds, as a string, becomes both the event distinct id and
        // the people distinct id.
        long distinctId = System.currentTimeMillis();
        mMixPanel.identify("" + distinctId);
        mMixPanel.getPeople().identify("" + distinctId);
        MixpanelAPI.People people = mMixPanel.getPeople();

        people.set("$first_name", mBean.userName());
        people.set("$email", mBean.email());
        String inputPattern = "yyyy-MM-dd HH:mm:ss Z";
        SimpleDateFormat format = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        Date date = new Date();

        JSONObject peopleProps = new JSONObject();
        try {
            L.m("ForMat Date " + format.format(date));

            peopleProps.put("phone number", mBean.mobileNumber());
            peopleProps.put("mc number", mBean.mcNumber());
            // Codes are joined with commas; for example [A, a1] becomes "A,a1".
            peopleProps.put("equipment type", StringUtils.join(mIds, ","));
            peopleProps.put("member", "driver");
            peopleProps.put("SignUp Date", format.format(date));
            peopleProps.put("company", mBean.companyName());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mMixPanel.getPeople().set(peopleProps);
    }
    /**
     * Builds data with type "users" and attributes holding the user fields, an "equipment" array
     * of mIds in order, and terms_of_service set to true. Returns the empty string on a
     * JSONException.
     */
    public String toJSON(UserRegisterBean mBean, List<String> mIds) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonMap;
        String s;
        try {

            JSONObject data = new JSONObject();
            data.put("type", "users");
            JSONObject attributes = new JSONObject();
            attributes.put("email", mBean.email());
            attributes.put("password", mBean.password());
            attributes.put("company", mBean.companyName());
            attributes.put("name", mBean.userName());
            attributes.put("mc_number", mBean.mcNumber());
            attributes.put("phone_number", mBean.mobileNumber());


            JSONArray jsonArray=new JSONArray();

            for (int i=0; i<mIds.size();i++)
                jsonArray.put(mIds.get(i));


            attributes.put("equipment", jsonArray);
            attributes.put("terms_of_service", true);
            data.put("attributes", attributes);
            map.put("data", data);
            jsonMap = new JSONObject(map);
            s = jsonMap.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            s = "";
        }

        return s;
    }

    @Override
    protected void onDestroy() {
        // Flushing sends queued Mixpanel data before the screen closes. The subscription is null
        // if register never ran.
        mMixPanel.flush();
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Handles only the group check image. Deselecting a group also clears each selected child,
     * with i tracking the child's index for set; selecting a group leaves its children as they
     * are.
     */
    @Override
    public void onCommonClick(View v, int groupPosition) {

        if (v.getId() == R.id.imageCheck) {
            if (mEquipmentBeanList.get(groupPosition).isGroupSelect()) {

                EquipmentBean mBean = mEquipmentBeanList.get(groupPosition);
                mEquipmentBeanList.set(groupPosition, EquipmentBean.create( mBean.groupName(),mBean.groupCode(),false,mBean.mChildList()));
                int i = 0;
                for (EquipmentChildBean bean : mEquipmentBeanList.get(groupPosition).mChildList()) {
                    if (bean.isSelect()) {
                        mEquipmentBeanList.get(groupPosition).mChildList().set(i, EquipmentChildBean.create( bean.childName(),bean.childCode(),false));

                    }
                    i++;
                }
            } else {
                EquipmentBean mBean = mEquipmentBeanList.get(groupPosition);
                mEquipmentBeanList.set(groupPosition, EquipmentBean.create( mBean.groupName(),mBean.groupCode(),true,mBean.mChildList()));
            }

            adapter.notifyDataSetChanged();
        }

    }
}
