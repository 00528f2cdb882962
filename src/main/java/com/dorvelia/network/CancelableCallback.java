package com.dorvelia.network;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Wraps a Retrofit callback and hands each result on to it.
 */
public class CancelableCallback<T> implements Callback<T> {

    private final Callback<T> mCallback;

    public CancelableCallback(Callback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void success(T t, Response response) {
        mCallback.success(t, response);
    }

    @Override
    public void failure(RetrofitError error) {
        mCallback.failure(error);
    }
}
