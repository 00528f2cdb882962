/*
 * Runs the login screen. Once fields are injected and views bound, it combines the email and
 * password text streams into one validity flag. A click on the right label, or a left swipe on the
 * root layout, sends a login request when that flag is set and checkConnection allows it. The
 * request runs on an io thread and is handled on the main thread. A successful response stores the
 * token and the entered credentials in Prefs and moves on to NavigationActivity. Both
 * subscriptions are tied to the lifecycle and are also unsubscribed in onDestroy.
 */
package com.dorvelia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.dorvelia.R;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.network.RestApi;
import com.dorvelia.utils.Constants;
import com.dorvelia.utils.L;
import com.dorvelia.utils.OnSwipeTouchListener;
import com.dorvelia.utils.Prefs;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.widget.OnTextChangeEvent;
import rx.android.widget.WidgetObservable;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.linearLoginRoot)
    LinearLayout mLinearLoginRoot;
    @Bind(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @Bind(R.id.tvRightLabel)
    TextView mTvRightLabel;
    @Bind(R.id.tvForgotPassword)
    TextView mTvForgotPassword;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.editText_email)
    EditText mEditTextEmail;
    @Bind(R.id.editText_password)
    EditText mEditTextPassword;
    @Bind(R.id.imageView_swipe)
    ImageView mImageViewSwipe;
    @Bind(R.id.linear_layout_swipe)
    LinearLayout mLinearLayoutSwipe;
    @Bind(R.id.linearEmail)
    LinearLayout mLinearLayoutEmail;
    @Bind(R.id.linearPassword)
    LinearLayout mLinearLayoutPassword;

    @Inject
    Prefs mPrefs;

    @Inject
    NetworkRequest mNetworkRequest;

    /**
     * Holds the latest combined result. It stays false until combineLatest has emitted, and that
     * happens only after each text stream has emitted once.
     */
    private boolean isValid;

    private Observable<OnTextChangeEvent> emailChangeObservable;
    private Observable<OnTextChangeEvent> passwordChangeObservable;

    /**
     * Order matters here: injection comes first so mPrefs and mNetworkRequest exist before any
     * login. The views must be bound after setContentView. Both observables must be assigned
     * before combine() reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).component().inject(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setUpToolbar(mToolbar);
        emailChangeObservable = WidgetObservable.text(mEditTextEmail);
        passwordChangeObservable = WidgetObservable.text(mEditTextPassword);
        animation();
        combine();
        // A left swipe on the root layout takes the same path as tapping the right label.
        mLinearLoginRoot.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                if (checkConnection())
                    login();
            }
        });
    }

    /**
     * Kept so that onDestroy can unsubscribe them. mNetwork stays null until a request has been
     * sent.
     */
    Subscription mCombine, mNetwork;

    /**
     * Both texts are checked on every emission from either field. For example, a 7-character
     * password sets the error and yields false, while 8 characters pass. An empty email fails
     * before the pattern is tried.
     */
    private void combine() {
        mCombine = Observable.combineLatest(emailChangeObservable, passwordChangeObservable, (onEmailChangeEvent, onPasswordChangeEvent) -> {
            boolean emailValid = !Strings.isNullOrEmpty(onEmailChangeEvent.text().toString()) && Patterns.EMAIL_ADDRESS.matcher(onEmailChangeEvent.text()).matches();
            if (!emailValid) mEditTextEmail.setError("Invalid Email!");
            boolean passwordValid = !Strings.isNullOrEmpty(onPasswordChangeEvent.text().toString()) && onPasswordChangeEvent.text().length() >= 8;
            if (!passwordValid) mEditTextPassword.setError("Password must contain 8 characters!");
            return emailValid && passwordValid;
        }).compose(this.<Boolean>bindToLifecycle()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // Each emission overwrites the flag, so it always reflects the latest pair of texts.
            @Override
            public void onNext(Boolean aBoolean) {
                isValid = aBoolean;

            }
        });
    }

    /**
     * The click does nothing unless checkConnection returns true, and login() itself then checks
     * isValid.
     */
    @OnClick(R.id.tvRightLabel)
    public void onRightClick() {
        if (checkConnection()) login();
    }

    /**
     * One Animation instance is shared by the email row, the password row and the forgot link, so
     * the three slide in together, while the swipe row slides in from the other direction.
     */
    private void animation() {
        Animation animdown = AnimationUtils.loadAnimation(this, R.anim.slide_in_down);
        mLinearLayoutEmail.startAnimation(animdown);
        mLinearLayoutPassword.startAnimation(animdown);
        mTvForgotPassword.startAnimation(animdown);

        Animation animup = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        mLinearLayoutSwipe.startAnimation(animup);
    }

    /**
     * When isValid is false this returns with no request and no message.
     */
    private void login() {
        if (isValid) {
            RestAdapter mRestAdapter = mNetworkRequest.getInstance();
            RestApi mRestApi = mRestAdapter.create(RestApi.class);
            String json = toJson();
            // the request body holds the password, so only its size is logged
            L.m("here json String (" + json.length() + " chars)");
            try {
                L.showProgressBar(this);
                // The body is sent as UTF-8 bytes with the content type taken from a string
                // resource. The catch below handles the checked exception that getBytes declares.
                TypedInput input = new TypedByteArray(getString(R.string.request_content_type), json.getBytes("UTF-8"));
                // The request is subscribed on the io scheduler and observed on the main thread so
                // onNext can touch views and start an activity. bindToLifecycle ties it to the
                // activity's lifecycle.
                mNetwork = mRestApi.login(input).compose(this.<String>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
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
                        // the response holds the session token, so it is not logged
                        L.m("here Login Response received");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            mPrefs.save("key_login", true);
                            // The token is read from data.attributes.token. If any of those keys
                            // is missing, a JSONException is thrown and the error dialog is shown
                            // instead of navigating.
                            mPrefs.save("token", jsonObject.getJSONObject("data").getJSONObject("attributes").getString("token"));
                            mPrefs.save("Key_email", L.getText(mEditTextEmail));
                            mPrefs.save("key_password", L.getText(mEditTextPassword));
                            startActivity(new Intent(LoginActivity.this, NavigationActivity.class));
                            // Finishing removes the login screen, so pressing back from
                            // NavigationActivity does not return here.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            L.showDialog(getString(R.string.error_something_wrong), LoginActivity.this);
                        }
                    }
                });
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick(R.id.tvForgotPassword)
    public void onForgot() {
        // ACTION_VIEW hands the URI to whatever app on the device handles it.
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        mIntent.setData(Uri.parse(Constants.FORGOT_LINK));
        startActivity(mIntent);
    }

    /**
     * Builds {"data":{"type":"sessions","attributes":{"email":…,"password":…}}} from the current
     * field texts. If a JSONException occurs, the empty string set above is returned.
     */
    private String toJson() {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("type", "sessions");
            JSONObject attrs = new JSONObject();
            attrs.put("email", L.getText(mEditTextEmail));
            attrs.put("password", L.getText(mEditTextPassword));
            jsonObject.put("attributes", attrs);
            map.put("data", jsonObject);
            JSONObject object = new JSONObject(map);
            json = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    protected void onDestroy() {
        // The null checks are needed because mNetwork is set only after a request was sent, and
        // both are released before the superclass teardown.
        if (mNetwork != null) mNetwork.unsubscribe();
        if (mCombine != null) mCombine.unsubscribe();
        super.onDestroy();
    }


}
