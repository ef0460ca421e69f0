package com.naver.vapp.shared.api.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import com.naver.vapp.shared.api.VApi;

public class RequestAdapterFactory extends CallAdapter.Factory {
    private Map<okhttp3.Request, Annotation[]> annotationMap;

    public RequestAdapterFactory(Map<okhttp3.Request, Annotation[]> annotationMap) {
        this.annotationMap = annotationMap;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so other factories
        // are tried.
        if (getRawType(type) != VApi.Request.class) {
            return null;
        }

        if (type instanceof ParameterizedType) {
            // For Request<Foo> this gives Foo, the type the converter must produce.
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) type);
            Executor callbackExecutor = retrofit.callbackExecutor();
            return new RequestAdapter(bodyType, callbackExecutor, annotations, annotationMap);
        }

        // A raw Request with no type argument gives no body type, so it is rejected.
        throw new IllegalStateException("Request must have generic type (e.g., Request<ResponseBody>)");
    }
}
