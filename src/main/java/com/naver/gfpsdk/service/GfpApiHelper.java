package com.naver.gfpsdk.service;

import androidx.annotation.NonNull;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueues a call and, when it fails on the network (IOException), enqueues a fresh clone of it
 * again, up to the given number of retries. Other failures and every response go straight to the
 * callback. A cancelled call is not retried.
 */
public class GfpApiHelper {

    public static final int DEFAULT_RETRY_COUNT = 2;

    public <T> void enqueueWithRetry(@NonNull Call<T> call, @NonNull Callback<T> callback) {
        enqueueWithRetry(call, DEFAULT_RETRY_COUNT, callback);
    }

    public <T> void enqueueWithRetry(@NonNull Call<T> call, final int retryCount, @NonNull final Callback<T> callback) {
        call.enqueue(new Callback<T>() {
            private int retried = 0;

            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                if (t instanceof IOException && !call.isCanceled() && retried < retryCount) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                callback.onFailure(call, t);
            }
        });
    }
}
