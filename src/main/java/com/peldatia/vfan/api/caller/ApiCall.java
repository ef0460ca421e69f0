package com.peldatia.vfan.api.caller;

import java.lang.reflect.Type;

import retrofit2.Call;

/**
 * 특정 END POINT에 네트워킹하기 위한 ApiCall Interface
 *
 * @see Call
 * @param <T>
 */
public interface ApiCall<T> {

    /**
     * send async network call & receive parsed data or error.
     *
     * @param callback
     */
    public void enqueue(ApiCallback<T> callback);

    /**
     * send sync network call & receive parsed data or error.
     *
     */
    public void execute(ApiCallback<T> callback);

    /**
     * cancel network call
     *
     */
    public void cancel();

    /**
     * clone
     *
     */
    public ApiCall<T> clone();

    /**
     * Exposes the wrapped Retrofit call, e.g. for reading its request.
     */
    Call<T> getCall();

    /**
     * Type argument T as resolved by ApiCallAdapterFactory.
     */
    public Type getResponseType();
}
