package com.naver.vapp.model.account;

/**
 * Success hands over the model; failure passes an untyped object.
 */
public interface ProfileCallback<T> {
    void onSuccess(T model);
    void onFailure(Object object);
}
