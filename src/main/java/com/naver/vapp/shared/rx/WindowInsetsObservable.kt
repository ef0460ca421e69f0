package com.naver.vapp.shared.rx

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

@RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
class WindowInsetsObservable(private val view: View) : Observable<WindowInsets>() {
  override fun subscribeActual(observer: Observer<in WindowInsets>) {
    val listener = Listener(view, observer)

    observer.onSubscribe(listener)
    // Replaces any listener already set on the view; disposing sets it to null rather than
    // restoring the previous one.
    view.setOnApplyWindowInsetsListener(listener)
  }

  class Listener(
      private val view: View,
      private val observer: Observer<in WindowInsets>
  ) : MainThreadDisposable(), View.OnApplyWindowInsetsListener {
    override fun onDispose() {
      view.setOnApplyWindowInsetsListener(null)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
      // Insets arriving after disposal are not emitted but are still passed on to the view.
      if (!isDisposed) {
        observer.onNext(insets)
      }
      // Delegating to the view keeps its default inset handling instead of consuming the insets
      // here.
      return v.onApplyWindowInsets(insets)
    }
  }
}
