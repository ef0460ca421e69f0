package tv.vlive.api.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;

import tv.vlive.api.VApi;

/**
 * Wraps Retrofit calls in VApi.Request and records the method annotations of each call's okhttp
 * request, so interceptors can look them up later.
 */
public class RequestAdapter implements CallAdapter<Object, VApi.Request<?>> {
    private final Type type;
    private final Executor executor;
    private final Annotation[] annotations;
    private Map<okhttp3.Request, Annotation[]> annotationMap;

    RequestAdapter(Type type, Executor executor, Annotation[] annotations, Map<okhttp3.Request, Annotation[]> annotationMap) {
        this.type = type;
        this.executor = executor;
        this.annotations = annotations;
        this.annotationMap = annotationMap;
    }

    @Override
    public Type responseType() {
        return type;
    }

    @Override
    public VApi.Request<?> adapt(Call<Object> call) {
        // The map is keyed by the exact Request instance, which lets the interceptors find these
        // annotations in intercept.
        annotationMap.put(call.request(), annotations);

        return new VApi.Request<>(call, executor);
    }
}
