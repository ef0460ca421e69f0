package com.naver.vapp.shared.api.rx;

import android.content.Context;

import com.naver.vapp.shared.api.core.ResponseValidator;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Emits the validated body of each upstream Response. A response outside the successful range goes
 * through ResponseValidator.checkErrorAndThrowException and reaches onError instead of onNext. A
 * Void body emits nothing and a missing Unit body emits Unit.
 */
class BodyObservable<T> extends Observable<T> {
  private final Context context;
  private final Call call;
  private final Type bodyType;
  private final Observable<Response<T>> upstream;

  BodyObservable(Context context, Call call, Type bodyType, Observable<Response<T>> upstream) {
    this.context = context;
    this.call = call;
    this.bodyType = bodyType;
    this.upstream = upstream;
  }

  @Override protected void subscribeActual(Observer<? super T> observer) {
    upstream.subscribe(new BodyObserver<>(context, call, bodyType, observer));
  }

  private static class BodyObserver<R> implements Observer<Response<R>> {
    private final Context context;
    private final Call call;
    private final Type bodyType;
    private final Observer<? super R> observer;
    /**
     * Set only in onNext once an error has gone downstream. It keeps a later upstream onComplete
     * from reaching an observer that already received onError.
     */
    private boolean terminated;

    BodyObserver(Context context, Call call, Type bodyType, Observer<? super R> observer) {
      this.context = context;
      this.call = call;
      this.bodyType = bodyType;
      this.observer = observer;
    }

    @Override public void onComplete() {
      if (!terminated) {
        observer.onComplete();
      }
    }

    @Override public void onError(Throwable t) {
      if (!terminated) {
        observer.onError(t);
      } else {
        // An error was already delivered from onNext; report this one to the global handler.
        AssertionError error =
            new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
        error.initCause(t);
        RxJavaPlugins.onError(error);
      }
    }

    @Override public void onSubscribe(Disposable disposable) {
      observer.onSubscribe(disposable);
    }

    @SuppressWarnings("unchecked")
    @Override public void onNext(Response<R> response) {
      try {
        if (!response.isSuccessful()) {
          terminated = true;
          ResponseValidator.checkErrorAndThrowException(context, response);
        }
        // A throw from validate or from the downstream onNext is caught below and turned into
        // onError.
        R body = ResponseValidator.validate(call, response, bodyType);
        if (body != null) {
          observer.onNext(body);
        } else if (bodyType == Unit.class) {
          observer.onNext((R) Unit.INSTANCE);
        }

      } catch (Throwable t) {
        terminated = true;
        // If the downstream onError throws as well, both throwables are combined into one
        // CompositeException rather than losing either.
        try {
          observer.onError(t);
        } catch (Throwable inner) {
          Exceptions.throwIfFatal(inner);
          RxJavaPlugins.onError(new CompositeException(t, inner));
        }
      }
    }
  }
}
