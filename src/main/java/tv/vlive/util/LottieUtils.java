package tv.vlive.util;

import android.content.Context;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieComposition;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class LottieUtils {


  public static Observable<LottieComposition> loadLottie(Context context, String url) {
    boolean isAsset = true;
    String source = url;

    if (url.startsWith("file://")) {
      isAsset = false;
      source = url.substring(7);
    }
    return new LottieObservable(context, source, isAsset)
        .subscribeOn(RxSchedulers.ioScheduler())
        .observeOn(RxSchedulers.mainThreadScheduler());
  }

  /**
   * The value is always treated as an asset name, whatever its scheme.
   */
  public static Observable<LottieComposition> loadLottieFromUrl(Context context, String url) {
    return new LottieObservable(context, url, true)
            .subscribeOn(RxSchedulers.ioScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler());

  }

  public static class LottieObservable extends Observable<LottieComposition> implements Disposable {

    private final AtomicBoolean disposed = new AtomicBoolean(false);
    /**
     * The context is held weakly so a pending load does not keep an Activity alive; if it has been
     * collected, the observer gets an error.
     */
    private final WeakReference<Context> contextRef;
    private final String source;
    private final boolean isAsset;
    private Cancellable cancellable;

    public LottieObservable(Context context, String source, boolean isAsset) {
      contextRef = new WeakReference<>(context);
      this.source = source;
      this.isAsset = isAsset;
    }

    private void cancelTask() {
      if (cancellable != null) {
        cancellable.cancel();
        cancellable = null;
      }
    }

    @Override
    public void dispose() {
      if (disposed.compareAndSet(false, true)) {
        cancelTask();
      }
    }

    @Override
    public boolean isDisposed() {
      return disposed.get();
    }

    @Override
    protected void subscribeActual(Observer<? super LottieComposition> observer) {
      // This Observable is its own Disposable, so disposing it through the observer sets the flag
      // checked below.
      observer.onSubscribe(this);
      Context context = contextRef.get();
      if (context == null) {
        observer.onError(new IllegalArgumentException("No Context"));
        return;
      }
      if (source != null) {
        try {
          LottieComposition composition;
          if (isAsset) {
            composition = LottieComposition.Factory.fromFileSync(context, source);
          } else {
            composition = LottieComposition.Factory.fromInputStreamSync(new BufferedInputStream(new FileInputStream(this.source)));
          }
          // Loading is synchronous on the subscribe thread; a dispose during the load only
          // suppresses the result, it does not interrupt the load.
          if (!isDisposed()) {
            if (composition == null) {
              observer.onError(new IllegalStateException("Unable to load from file: " + source));
            } else {
              observer.onNext(composition);
              observer.onComplete();
            }
          }

        } catch (Exception e) {
          if (!isDisposed()) {
            observer.onError(e);
          }
        }
      } else {
        observer.onError(new IllegalArgumentException("No source"));
      }
    }
  }

}
