package tv.vlive.util

import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

@RequiresApi(20)
class WindowInsetsObservable(private val view: View) : Observable<WindowInsets>() {
    /**
     * onSubscribe runs before the listener is installed, so disposing during onSubscribe clears
     * nothing and the listener is attached afterwards anyway.
     */
    override fun subscribeActual(observer: Observer<in WindowInsets>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        // Replaces any listener already on the view; only one subscription per view works at a
        // time.
        view.setOnApplyWindowInsetsListener(listener)
    }

    class Listener(private val view: View, private val observer: Observer<in WindowInsets>)
        : MainThreadDisposable(), View.OnApplyWindowInsetsListener {

        /**
         * MainThreadDisposable runs this on the main thread.
         */
        override fun onDispose() {
            view.setOnApplyWindowInsetsListener(null)
        }

        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            if (!isDisposed) {
                observer.onNext(insets)
            }

            // Lets the view apply the insets normally, so observing doesn't consume them.
            return v.onApplyWindowInsets(insets)
        }
    }
}
