/*
 * Builds a Picasso image loader that downloads through one OkHttp client with 120-second timeouts,
 * twice the value NetworkRequest uses.
 */
package com.dorvelia.network;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

public class PicassoRequest {
    private static final int HTTP_TIMEOUT = 120;

    public Context context;
    final OkHttpClient ok = new OkHttpClient();

    public PicassoRequest() {
    }

    /**
     * Every call resets the shared client's timeouts, overwrites the stored context and builds a
     * new Picasso with on-image source indicators turned on.
     */
    public Picasso getInstance(Context context) {
        this.context = context;
        ok.setConnectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS);
        ok.setWriteTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS);
        ok.setReadTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS);

        return new Picasso.Builder(context)
                .indicatorsEnabled(true)
                .downloader(new OkHttpDownloader(ok))
                .build();
    }
}
