package tv.vlive.api.rx;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Call adapter for service methods returning Observable&lt;T&gt; or Single&lt;T&gt;. Each
 * subscription runs a fresh copy of the call synchronously and emits its Response, whose body
 * {@link BodyObservable} validates. The method annotations are recorded for the interceptors,
 * keyed by the request of the copy that runs.
 */
public class RxCallAdapterFactory extends CallAdapter.Factory {
    private final Map<okhttp3.Request, Annotation[]> annotationMap;

    public RxCallAdapterFactory(Map<okhttp3.Request, Annotation[]> annotationMap) {
        this.annotationMap = annotationMap;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, final Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        final boolean isSingle = rawType == Single.class;
        if (rawType != Observable.class && !isSingle) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized");
        }
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);

        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Object adapt(final Call<Object> call) {
                Observable<Response<Object>> upstream = Observable.defer(() -> {
                    Call<Object> copy = call.clone();
                    annotationMap.put(copy.request(), annotations);
                    return Observable.just(copy.execute()).hide();
                });
                Observable<Object> observable = new BodyObservable<>(call, upstream);
                return isSingle ? observable.singleOrError() : observable;
            }
        };
    }
}
