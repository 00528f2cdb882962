/*
 * Builds Retrofit REST adapters for the loads API on top of one OkHttp client per instance. The
 * constructor injects Prefs, then sets the client's timeouts and disk cache. getInstance wires
 * that client, the endpoint and a header interceptor into a new adapter. The interceptor reads
 * Prefs on every request, so a change in login state applies without rebuilding the adapter, but
 * it depends on the constructor's injection having run first.
 */
package com.dorvelia.network;

import android.content.Context;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.dorvelia.main.App;
import com.dorvelia.utils.Constants;
import com.dorvelia.utils.Prefs;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class NetworkRequest {
    private static final int HTTP_TIMEOUT = 60;
    String live = "https://loadboard.example/api";
    /**
     * When the api.url system property is set, it replaces the live endpoint; it is read once, as
     * the instance is created.
     */
    String baseUrl = System.getProperty("api.url", live);
    final OkHttpClient ok = new OkHttpClient();
    public Context context;
    @Inject
    Prefs mPrefs;

    public NetworkRequest(Context context) {
        this.context = context;
        ((App) context.getApplicationContext()).component().inject(this);
        ok.setConnectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS);
        ok.setWriteTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS);
        ok.setReadTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS);

// Install an HTTP cache in the application cache directory.
        File cacheDir = new File(context.getCacheDir(), "http-cache");
        // Evaluated in int arithmetic as 5,242,880 bytes, then widened to long.
        long cacheSize = 5 * 1024 * 1024; // 5 MiB
        Cache cache = new Cache(cacheDir, cacheSize);
        ok.setCache(cache);
    }

    RequestInterceptor requestInterceptor = request -> {

        request.addHeader("Accept", "application/vnd.dorvelia.v1+json");
        request.addHeader("Content-Type", "application/json");
        // The token header is sent only while the login flag is true; if no token is stored, the
        // value ends right after the prefix.
        if (mPrefs.getBoolean(Constants.KEY_LOGIN, false)) {
            request.addHeader("Authorization", " Token token=" + mPrefs.getString(Constants.KEY_TOKEN, ""));
        }
    };

    /**
     * Each call returns a new adapter, but all of them share this instance's client and cache.
     */
    public RestAdapter getInstance() {
        return new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(baseUrl)
                .setRequestInterceptor(requestInterceptor)
                .setConverter(new StringConverter())
                .setClient(new OkClient(ok)).build();
    }

}
