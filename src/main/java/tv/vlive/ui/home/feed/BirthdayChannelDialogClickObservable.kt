package tv.vlive.ui.home.feed

import com.navercorp.vlive.uisupport.extensions.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class BirthdayChannelDialogClickObservable(private val view: BirthdayChannelDialogView) : Observable<Int>() {

    /**
     * Subscribing replaces any listener already set on the view, so only the latest subscriber
     * receives clicks.
     */
    override fun subscribeActual(observer: Observer<in Int>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = BirthdayChannelDialogClickObservable.Listener(this.view, observer)
        observer.onSubscribe(listener)
        view.setOnDialogClickListener(listener)
    }

    private class Listener(private val view: BirthdayChannelDialogView,
                           private val observer: Observer<in Int>) : MainThreadDisposable(),
        BirthdayChannelDialogView.OnBirthdayDialogClickListener {

        /**
         * Clears the view's listener so the disposed observer is no longer called or kept
         * reachable by the view.
         */
        override fun onDispose() {
            view.setOnDialogClickListener(null)
        }

        /**
         * Cancel is emitted as 0, the same kind of value an item click emits, so subscribers
         * cannot tell a 0 from an item apart from a cancel.
         */
        override fun onCanceled() {
            observer.onNext(0)
        }

        /**
         * Despite the parameter name, the adapter passes a channel's channelSeq here, not its list
         * position.
         */
        override fun onItemClick(position: Int) {
            observer.onNext(position)
        }

    }

}
