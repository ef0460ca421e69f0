package com.naver.vapp.ui.playback.widget

import com.naver.vapp.base.extension.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class VideoMotionStateObservable(
    private val view: CustomMotionLayout
) : Observable<VideoMotionState>() {
    /**
     * Emits CustomMotionLayout state changes; subscription must happen on the main thread,
     * otherwise the observer is given an error and nothing is registered.
     */
    override fun subscribeActual(observer: Observer<in VideoMotionState>) {
        if (!checkMainThread(observer)) return
        observer.onSubscribe(Listener(view, observer))
    }

    class Listener(
        private val view: CustomMotionLayout,
        private val observer: Observer<in VideoMotionState>
    ) : MainThreadDisposable() {
        init {
           view.motionStateListener = {
               observer.onNext(it)
           }
        }

        override fun onDispose() {
            // Clears the listener on dispose so the view no longer holds the observer.
            view.motionStateListener = null
        }
    }
}
