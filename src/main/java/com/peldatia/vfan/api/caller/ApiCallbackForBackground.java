package com.peldatia.vfan.api.caller;

import com.peldatia.vfan.api.entity.ApiError;

/**
 * 메인 스레드로 전환하지 않고 호출한 스레드에서 그대로 실행되는 콜백.
 * 프리로드된 결과는 onSuccess 로 전달한다.
 *
 * @param <T>
 */
public abstract class ApiCallbackForBackground<T> implements ApiCallback<T> {
    @Override
    public void onPreExecute() {
    }

    /**
     * A preloaded result reaches onSuccess, so with a fresh fetch onSuccess can run twice.
     */
    @Override
    public void onPreLoad(T loadResult) {
        onSuccess(loadResult);
    }

    @Override
    public void onSuccess(T response) {
    }

    @Override
    public void onError(ApiError apiError) {
    }

    @Override
    public void onPostExecute(boolean success) {
    }

    @Override
    public void onPermissionDenied() {
    }

    @Override
    public void onNetworkDisconnected() {
    }
}
