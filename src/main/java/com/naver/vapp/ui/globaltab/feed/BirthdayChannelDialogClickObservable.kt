package com.naver.vapp.ui.globaltab.feed

import com.naver.vapp.base.extension.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class BirthdayChannelDialogClickObservable(private val dialogView: BirthdayChannelDialogView) : Observable<Long>() {
    /**
     * Off the main thread the observer is not subscribed and never gets events.
     */
    override fun subscribeActual(observer: Observer<in Long>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(dialogView, observer)
        // Subscribe first so the observer holds the disposable before any click can arrive.
        observer.onSubscribe(listener)
        // Replaces any earlier listener, so only the latest subscriber gets clicks.
        dialogView.setOnDialogClickListener(listener)
    }

    class Listener(private val dialogView: BirthdayChannelDialogView, private val observer: Observer<in Long>) : MainThreadDisposable(), BirthdayChannelDialogView.OnBirthdayDialogClickListener {

        /**
         * Detach so the view no longer holds the disposed observer.
         */
        override fun onDispose() {
            dialogView.setOnDialogClickListener(null)
        }

        override fun onChannelClick(channelSeq: Long) {
            observer.onNext(channelSeq)
        }

        // 0 stands for a cancelled dialog
        override fun onCanceled() {
            observer.onNext(0L)
        }
    }
}
