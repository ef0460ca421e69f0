package com.peldatia.vfan.api.caller;

import com.peldatia.vfan.api.entity.ApiOptions;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Adapter factory registered with Retrofit so service methods can return ApiCall; one ApiOptions
 * instance is shared by every call it creates.
 */
public class ApiCallAdapterFactory extends CallAdapter.Factory {
    private ApiOptions options;

    public ApiCallAdapterFactory(ApiOptions options) {
        this.options = options;
    }

    // 반환 타입이 ApiCall 인 경우에만 ApiCallAdapter 를 제공
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the next factory for other return types.
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        // A raw ApiCall leaves no type to parse the body into, so it fails fast while the service
        // is being created.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ApiCall must have generic type (e.g., ApiCall<ResponseBody>)");
        }
        // Example: ApiCall<Pageable<Notice>> gives Pageable<Notice>.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);

        Executor callbackExecutor = retrofit.callbackExecutor();
        return new ApiCallAdapter(responseType, callbackExecutor, options);
    }
}
