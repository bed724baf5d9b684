/*
 * Splits Retrofit's callback into a success path that carries the parsed body and a single error
 * path that carries no detail.
 */
package com.zenvarix.sjsy.net.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A failed call or a non-2xx answer both end in onException.
 */
public abstract class CommCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onException();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The throwable is discarded, so subclasses cannot tell a timeout from a parse error.
        onException();
    }

    public abstract void onSuccess(T body);

    public abstract void onException();
}
