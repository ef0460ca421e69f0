package com.naver.gfpsdk.neonplayer.videoadvertise.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal class LifeCycleTimer {
    private var dispose: Disposable? = null
    private var resumed: AtomicBoolean = AtomicBoolean()
    private var stopped: AtomicBoolean = AtomicBoolean()
    private var elapsedTime: AtomicLong = AtomicLong()

    fun start(timeMsInFuture: Long, func: () -> Unit) {
        elapsedTime.set(0)
        resumed.set(true)
        stopped.set(false)
        // Ticks once per second, so the deadline is checked at one-second granularity and paused
        // seconds are not counted.
        dispose = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile { !stopped.get() }
                .filter { resumed.get() }.subscribe({
                    // The callback fires on the first tick after elapsed time reaches the target,
                    // e.g. 3000 ms fires on the fourth counted tick.
                    if (elapsedTime.get() >= timeMsInFuture) {
                        stopped.set(true)
                        func()
                        dispose?.dispose()
                    } else {
                        elapsedTime.addAndGet(1000)
                    }
                }, {
                    stopped.set(true)
                    dispose?.dispose()
                })
    }

    fun pause() {
        resumed.set(false)
    }

    fun resume() {
        resumed.set(true)
    }

    /**
     * Stop leaves the subscription alive until takeWhile sees the flag on the next tick; release
     * disposes at once.
     */
    fun stop() {
        elapsedTime.set(0)
        resumed.set(false)
        stopped.set(true)
    }

    fun release() {
        stop()
        dispose?.dispose()
        dispose = null
    }
}
