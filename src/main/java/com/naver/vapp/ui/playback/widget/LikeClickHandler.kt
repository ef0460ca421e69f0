package com.naver.vapp.ui.playback.widget

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LikeClickHandler(context: Context, longPressEnabled: Boolean) : GestureDetector
.SimpleOnGestureListener(), View.OnTouchListener {

    private val gestureDetector: GestureDetector = GestureDetector(context, this)
    private val eventSubject: PublishSubject<Int> = PublishSubject.create()
    private var longPressStartTime = 0L
    private var enabled = false

    init {
        gestureDetector.setIsLongpressEnabled(longPressEnabled)

        // The debug subscription is made once at construction and is never disposed.
        if (PlaybackDebug.enabled) {
            eventSubject.subscribe {
                LikeOverlayView.logger.debug("ClickHandler: ${when (it) {
                    ACTION_DOWN -> "DOWN"
                    ACTION_UP -> "UP"
                    ACTION_LONG_PRESS_START -> "LONG_PRESS_START"
                    else -> "LONG_PRESS_END"
                }}")
            }
        }
    }

    fun observeEvents(): Observable<Int> {
        // hide() keeps callers from casting back to the subject and emitting events.
        return eventSubject.hide()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onDown(e: MotionEvent?): Boolean {
        LikeOverlayView.logger.debug("onDown")
        eventSubject.onNext(ACTION_DOWN)
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
        LikeOverlayView.logger.info("onLongPress")
        // Long presses while disabled emit nothing and leave no start time, so no LONG_PRESS_END
        // follows.
        if (enabled) {
            eventSubject.onNext(ACTION_LONG_PRESS_START)
            longPressStartTime = System.currentTimeMillis()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Up events are emitted even while disabled; only the gesture detector is skipped.
        if (event.action == MotionEvent.ACTION_UP) {
            // A non-zero start time marks an open long press, ended here exactly once.
            if (longPressStartTime > 0) {
                eventSubject.onNext(ACTION_LONG_PRESS_END)
                longPressStartTime = 0
                LikeOverlayView.logger.info("onLongPress DONE")
            }
            LikeOverlayView.logger.debug("onUp")
            eventSubject.onNext(ACTION_UP)
        }

        if (enabled) {
            gestureDetector.onTouchEvent(event)
        }
        // Always consumes the event so this view keeps getting the rest of the gesture.
        return true
    }

    companion object {
        const val ACTION_DOWN = 1
        const val ACTION_UP = 2
        const val ACTION_LONG_PRESS_START = 3
        /**
         * The value 4 is unused, so any code other than 1 to 3 is logged as LONG_PRESS_END.
         */
        const val ACTION_LONG_PRESS_END = 5
    }
}
