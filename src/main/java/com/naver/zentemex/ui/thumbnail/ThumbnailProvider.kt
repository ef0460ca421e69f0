package com.naver.zentemex.ui.thumbnail

import android.graphics.Bitmap
import android.graphics.RectF
import com.naver.zentemex.Media
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Moves a thumbnail position forward on a main-thread timer while both isReady and isRunning are
 * true.
 */
abstract class ThumbnailProvider {
    companion object {
        const val DEFAULT_DURATION_MS = 1000L
        private const val STEP_MS = 200L
    }

    var media: Media? = null
    val picasso: Picasso = Picasso.get()

    var listener: EventListener? = null
    var targets: CopyOnWriteArrayList<Target> = CopyOnWriteArrayList()
    var isReady = false
    var isRunning = false
        private set
    private val durationSeconds: Long
        get() = intervalMs / 1000L

    private val disposables = CompositeDisposable()

    abstract fun seekTo(value : Long)

    abstract var totalDuration: Long
    abstract var intervalMs: Long
    abstract val position: Long

    open fun startUpdates(media: Media?) {
        // Drops any earlier timer so repeated calls never stack subscriptions.
        disposables.clear()
        // The tick period shrinks as the interval grows: 1000 ms gives 1 s and a 200 ms period,
        // and 2000 ms gives 100 ms.
        val duration = STEP_MS / durationSeconds.coerceAtLeast(1L)
        disposables.add(Observable.interval(duration, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long) {
                    // Ticks keep arriving while not ready or stopped but do nothing.
                    if (isReady && isRunning) {
                        val value = position + STEP_MS
                        // Each tick adds STEP_MS, clamped so the position never passes
                        // totalDuration.
                        seekTo(value.coerceAtMost(totalDuration))
                        // Once clamped at the end, this fires on every later tick until stop() or
                        // release().
                        if (position == totalDuration) {
                            listener?.onFinished()
                        }
                    }
                }
            })
        )
    }

    open fun release() {
        disposables.clear()
        listener = null
        isRunning = false
        targets.forEach {
            Picasso.get().cancelRequest(it)
        }
        targets.clear()
    }

    fun start() {
        this.isRunning = true
    }

    fun stop() {
        this.isRunning = false
    }

    interface EventListener {
        fun onTileChanged(rect: RectF, firstTile: Boolean)
        fun onSpriteLoaded(bitmap: Bitmap?, fromSprite: Boolean)
        fun onError(e: Exception?)
        fun onFinished()
    }
}
