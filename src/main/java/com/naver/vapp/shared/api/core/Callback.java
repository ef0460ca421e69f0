package com.naver.vapp.shared.api.core;

/**
 * Exactly one of the two methods is expected per request.
 */
public interface Callback<T> {
    void onSuccess(T t);

    void onError(Throwable throwable);
}
