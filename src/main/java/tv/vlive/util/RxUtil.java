package tv.vlive.util;

import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

public class RxUtil {
  /**
   * The emit helpers ignore a null or disposed emitter; the observer helpers below call straight
   * through with no checks.
   */
  public static <T> void emitNext(ObservableEmitter<T> emitter, T data) {
    if (emitter != null && !emitter.isDisposed()) {
      emitter.onNext(data);
    }
  }

  public static <T> void emitNextAndComplete(ObservableEmitter<T> emitter, T data) {
    if (emitter != null && !emitter.isDisposed()) {
      emitter.onNext(data);
      emitter.onComplete();
    }
  }

  public static <T> void observerNext(Observer<T> observer, T data) {
    observer.onNext(data);
  }

  public static <T extends Throwable> void emitError(ObservableEmitter emitter, T error) {
    if (emitter != null && !emitter.isDisposed()) {
      emitter.onError(error);
    }
  }

  public static <T> void observerNextAndComplete(Observer<T> observer, T data) {
    observer.onNext(data);
    observer.onComplete();
  }

  public static <T extends Throwable> void observerError(Observer observer, T error) {
    observer.onError(error);
  }

  /**
   * Compares by reference (==), not equals(), and checks every element without stopping early.
   */
  public static boolean isAnyOf(Object value, Object... any) {
    boolean result = false;
    for (Object other: any) {
      result |= value == other;
    }
    return result;
  }

  public static <T> Observable<T> applySchedulers(Observable<T> observable) {
    return observable.subscribeOn(RxSchedulers.backgroundScheduler()).observeOn(RxSchedulers.mainThreadScheduler());
  }
}
