package com.naver.vapp.shared.api.core;

/**
 * Called with the parsed response of type T.
 */
public interface OnSuccessListener<T> {
    void onSuccess(T response);
}
