package com.naver.vapp.shared.api.core;

/**
 * An API call that can run asynchronously or synchronously.
 */
public interface Request<T> {

    void enqueue(Callback<T> callback);

    void enqueue(OnSuccessListener<T> success, OnErrorListener error);

    T execute() throws Exception;
}
