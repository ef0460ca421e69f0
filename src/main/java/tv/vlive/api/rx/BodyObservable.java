package tv.vlive.api.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Response;

import tv.vlive.api.core.ResponseValidator;
import tv.vlive.api.exception.TransportException;

/**
 * Emits the validated body of each upstream Response. A response outside the successful range
 * becomes a TransportException carrying its code and message, delivered through onError instead of
 * onNext.
 */
class BodyObservable<T> extends Observable<T> {
  private final Call call;
  private final Observable<Response<T>> upstream;

  BodyObservable(Call call, Observable<Response<T>> upstream) {
    this.call = call;
    this.upstream = upstream;
  }

  @Override protected void subscribeActual(Observer<? super T> observer) {
    upstream.subscribe(new BodyObserver<>(call, observer));
  }

  private static class BodyObserver<R> implements Observer<Response<R>> {
    private final Call call;
    private final Observer<? super R> observer;
    /**
     * Set only in onNext once an error has gone downstream. It keeps a later upstream onComplete
     * from reaching an observer that already received onError.
     */
    private boolean terminated;

    BodyObserver(Call call, Observer<? super R> observer) {
      this.call = call;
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

    @Override public void onNext(Response<R> response) {
      try {
        if (!response.isSuccessful()) {
          terminated = true;
          throw new TransportException(response.code(), response.message());
        }
        // A throw from validate or from the downstream onNext is caught below and turned into
        // onError.
        observer.onNext(ResponseValidator.validate(call, response));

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
