package com.naver.vapp.shared.api.rx;

import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Call adapter for service methods returning Observable&lt;T&gt;, Single&lt;T&gt; or Completable.
 * Each subscription runs a fresh copy of the call synchronously (on the scheduler, when one is
 * given) and emits its Response, whose body {@link BodyObservable} checks. The method annotations
 * are recorded for the interceptors, keyed by the request of the copy that runs.
 */
public class RxCallAdapterFactory extends CallAdapter.Factory {
    private final Context context;
    @Nullable
    private final Scheduler scheduler;
    private final Map<okhttp3.Request, Annotation[]> annotationMap;

    public RxCallAdapterFactory(Context context, @Nullable Scheduler scheduler, Map<okhttp3.Request, Annotation[]> annotationMap) {
        this.context = context;
        this.scheduler = scheduler;
        this.annotationMap = annotationMap;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, final Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        final boolean isSingle = rawType == Single.class;
        final boolean isCompletable = rawType == Completable.class;
        if (rawType != Observable.class && !isSingle && !isCompletable) {
            return null;
        }
        final Type bodyType;
        if (isCompletable) {
            // A Completable only reports success or failure, so the body is not read.
            bodyType = Void.class;
        } else {
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized");
            }
            bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        }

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
                Observable<Object> observable = new BodyObservable<>(context, call, bodyType, upstream);
                if (scheduler != null) {
                    observable = observable.subscribeOn(scheduler);
                }
                if (isCompletable) {
                    return observable.ignoreElements();
                }
                return isSingle ? observable.singleOrError() : observable;
            }
        };
    }
}
