package com.peldatia.vfan.api.caller;

import androidx.annotation.CallSuper;

import com.peldatia.vfan.api.entity.ApiError;

/**
 * Base callback with no-op hooks; onPreLoad hands cached data straight to onSuccess, so cached and
 * live responses take the same path.
 */
public abstract class ApiCallbackForUiThread<T> implements ApiCallback<T> {
    @Override
    public void onPreLoad(T response) {
        onSuccess(response);
    }

    @Override
    public void onSuccess(T response) {
    }

    @Override
    public void onError(ApiError error) {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @CallSuper
    @Override
    public void onPermissionDenied() {
    }

    @CallSuper
    @Override
    public void onPostExecute(boolean hasData) {
    }

    @CallSuper
    @Override
    public void onPreExecute() {
    }
}
