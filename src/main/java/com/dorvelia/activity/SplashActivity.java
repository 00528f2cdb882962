/*
 * Waits a fixed delay, then sends the user to NavigationActivity or SignInActivity. A saved
 * "key_login" flag plus a connection triggers a login with the stored email and password. A
 * successful reply saves the token and opens the home screen. A missing flag, no connection, a
 * request error or an unparsable reply all lead to sign-in.
 */
package com.dorvelia.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorvelia.R;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.network.RestApi;
import com.dorvelia.utils.L;
import com.dorvelia.utils.Prefs;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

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
import rx.schedulers.Schedulers;

/**
 * This is the splash screen.
 * it shows first screen for 2 seconds. after that it checks login credential if it exist
 * then redirect to home screen. otherwise shows sign in screen.
 */

public class SplashActivity extends BaseActivity {

    /**
     * The delay in milliseconds before the routing decision is made.
     */
    private static int SPLASH_TIME_OUT = 2000;
    @Inject
    NetworkRequest mNetworkRequest;
    private Subscription mNetwork;
    @Inject
    Prefs mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).component().inject(this);
        setContentView(R.layout.activity_splash);

        // The timer is composed with bindToLifecycle() and emits once on its own scheduler. The
        // routing only needs prefs and network state, so it does not switch to the main thread
        // first.
        Observable.timer(SPLASH_TIME_OUT, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(aLong -> {

                    if (mPrefs.getBoolean("key_login", false)) {

                        if (checkConnection()) {
                            login();
                        } else {
                            startScreen(false);
                        }
                    } else {
                        startScreen(false);
                    }
                });
    }

    /**
     * true opens NavigationActivity and false opens SignInActivity; both go through
     * startNextScreen with true as its second argument.
     */
    private void startScreen(boolean login) {
        if (login)
            startNextScreen(new Intent(this, NavigationActivity.class), true);
        else
            startNextScreen(new Intent(this, SignInActivity.class), true);
    }


    /**
     * Sends the stored credentials as UTF-8 JSON bytes to the login endpoint and routes to a
     * screen based on the reply. The request runs on the IO scheduler and the reply is handled on
     * the main thread.
     */
    private void login() {
        RestAdapter mLoginAdapter = mNetworkRequest.getInstance();
        RestApi mLoginApi = mLoginAdapter.create(RestApi.class);
        String json = toJson();
        L.m("here json String");
        TypedInput typedByteArray = null;
        try {
            typedByteArray = new TypedByteArray(getString(R.string.request_content_type), json.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mNetwork = mLoginApi.login(typedByteArray)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        startScreen(false);
                    }

                    @Override
                    public void onNext(String s) {
                        L.m("here Login Response");
                        try {
                            JSONObject response = new JSONObject(s);
                            // "key_login" is saved as true before the token is read, so a reply
                            // without data.attributes.token still leaves the flag set while
                            // routing to sign-in.
                            mPrefs.save("key_login", true);
                            JSONObject data = response.getJSONObject("data");
                            JSONObject attributes = data.getJSONObject("attributes");
                            // The token is read from the path data, then attributes, then token in
                            // the response.
                            mPrefs.save("token", attributes.getString("token"));

                            startScreen(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            startScreen(false);
                        }
                    }
                });
    }

    /**
     * Builds {"data":{"type":"sessions","attributes":{"email":…,"password":…}}} from prefs. If a
     * JSONException occurs, it returns the empty string it started with.
     */
    private String toJson() {
        String json = "";
        HashMap<String, Object> map = new HashMap<>();
        try {
            JSONObject data = new JSONObject();
            data.put("type", "sessions");
            JSONObject attributes = new JSONObject();
            // Missing prefs values default to empty strings rather than null.
            attributes.put("email", mPrefs.getString("Key_email", ""));
            attributes.put("password", mPrefs.getString("key_password", ""));

            data.put("attributes", attributes);

            map.put("data", data);

            JSONObject object = new JSONObject(map);

            json = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending login before the superclass teardown.
        if (mNetwork != null) mNetwork.unsubscribe();
        super.onDestroy();
    }
}
