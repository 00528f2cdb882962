package com.dorvelia.network;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Wraps a Retrofit callback and hands each result on to it, until it is cancelled.
 */
public class CancelableCallback<T> implements Callback<T> {

    private final Callback<T> mCallback;
    private boolean mCancelled;

    public CancelableCallback(Callback<T> callback) {
        mCallback = callback;
    }

    public void cancel() {
        mCancelled = true;
    }

    @Override
    public void success(T t, Response response) {
        if (!mCancelled) {
            mCallback.success(t, response);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (!mCancelled) {
            mCallback.failure(error);
        }
    }
}
