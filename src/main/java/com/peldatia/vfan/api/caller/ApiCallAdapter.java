package com.peldatia.vfan.api.caller;

import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.util.Logger;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Turns each Retrofit Call into an ApiCallImpl that shares the same response type, executor and
 * options.
 */
public class ApiCallAdapter implements CallAdapter<Object, ApiCall<?>> {
    private static final Logger logger = Logger.forTag("ApiCallAdapter");

    private final Type responseType;
    private final Executor callbackExecutor;
    private ApiOptions options;

    /**
     * Package-private; built only by ApiCallAdapterFactory.
     */
    ApiCallAdapter(Type responseType, Executor callbackExecutor, ApiOptions options) {
        this.responseType = responseType;
        this.callbackExecutor = callbackExecutor;
        this.options = options;
    }


    @Override public Type responseType() {
        return responseType;
    }

    /**
     * The callback executor is passed along, but ApiCallImpl delivers on the calling thread or the
     * main looper.
     */
    @Override public ApiCall<?> adapt(Call<Object> call) {
        return new ApiCallImpl<>(call, responseType, callbackExecutor, options);
    }
}
