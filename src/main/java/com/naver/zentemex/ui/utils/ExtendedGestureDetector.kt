package com.naver.zentemex.ui.utils

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration

/**
 * 터치 이벤트를 스케일과 탭 그리고 스크롤로 판단하고 처리해줍니다.
 *
 */
class ExtendedGestureDetector(context: Context, private val gestureListener: GestureListener) {
    enum class State {
        MOVE, RESIZE, NONE
    }

    interface GestureListener : ScaleGestureDetector.OnScaleGestureListener {

        fun onScroll(event: MotionEvent, dx: Int, dy: Int) = Unit
        fun onScrollEnd(event: MotionEvent) = Unit
        fun onDown(event: MotionEvent) = Unit
        fun onSingleTapConfirmed(event: MotionEvent) = Unit
    }

    open class GestureAdapter : GestureListener {
        override fun onScale(detector: ScaleGestureDetector?) = false

        override fun onScaleBegin(detector: ScaleGestureDetector?) = false

        override fun onScaleEnd(detector: ScaleGestureDetector?) = Unit

        override fun onDown(event: MotionEvent) = Unit

        override fun onSingleTapConfirmed(event: MotionEvent) = Unit

        override fun onScrollEnd(event: MotionEvent) = Unit

        override fun onScroll(event: MotionEvent, dx: Int, dy: Int) = Unit
    }

    private val scaleGestureDetector by lazy { ScaleGestureDetector(context, gestureListener) }
    /**
     * Squared distance avoids a square root. The factor 2 means movement must exceed slop times
     * root 2: a slop of 8 gives 128, about 11.3 px.
     */
    private val touchSlopSquared: Int = ViewConfiguration.get(context).scaledTouchSlop.let { it * it * 2 }
    private var state = State.NONE
    private var lastX = Float.NaN
    private var lastY = Float.NaN
    private var accumulatedDx = 0.0f
    private var accumulatedDy = 0.0f

    @Suppress("ComplexCondition")
    fun onTouch(event: MotionEvent): Boolean {
        val reset = {
            accumulatedDx = 0.0f
            accumulatedDy = 0.0f
            lastX = Float.NaN
            lastY = Float.NaN
        }

        // Once scrolling, the scale detector receives no events, so a second finger cannot turn a
        // scroll into a pinch.
        if (state != State.MOVE) {
            if (event.pointerCount > 1) {
                state = State.RESIZE
            }
            // While a pinch is in progress, the down, move and up handling below is skipped.
            if (scaleGestureDetector.onTouchEvent(event) && scaleGestureDetector.isInProgress) {
                return false
            }
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                state = State.NONE
                reset()
                // Raw screen coordinates keep deltas steady if the view moves under the finger.
                lastX = event.rawX
                lastY = event.rawY
                gestureListener.onDown(event)
            }
            // Any up that did not become a scroll or a pinch counts as a tap, however long the press lasted.
            MotionEvent.ACTION_UP -> {
                reset()
                if (state == State.MOVE) {
                    gestureListener.onScrollEnd(event)
                    state = State.NONE
                    return true
                } else if (state == State.NONE) {
                    gestureListener.onSingleTapConfirmed(event)
                }
                state = State.NONE
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX = event.rawX
                val rawY = event.rawY
                // NaN means no baseline yet, so the first move only records a position.
                if (!lastX.isNaN() && !lastY.isNaN()) {
                    accumulatedDx += rawX - lastX
                    accumulatedDy += rawY - lastY
                }
                lastX = rawX
                lastY = rawY
                if (state == State.NONE) {
                    // Movement accumulates across events until it passes the slop. After that,
                    // each event reports its own delta.
                    if ((accumulatedDx * accumulatedDx + accumulatedDy * accumulatedDy).toInt() > touchSlopSquared) {
                        state = State.MOVE
                    }
                }
                if (state == State.MOVE) {
                    // Truncation drops sub-pixel fractions on every report, because the
                    // accumulators are reset right after.
                    gestureListener.onScroll(event, accumulatedDx.toInt(), accumulatedDy.toInt())
                    accumulatedDx = 0.0f
                    accumulatedDy = 0.0f
                }
            }
        }
        // Returns false apart from a scroll ending, so the caller can still handle the event.
        return false
    }
}
