package com.naver.zentemex.ui.listener

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.view.GestureDetectorCompat
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Feeds each touch to a scale detector and a gesture detector and fans the results out to
 * registered listeners. Both detectors are created lazily on first touch.
 */
class VideoGestureDetector(private val context: Context) {
    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(context, GestureListener())
    }
    private val scaleDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, ScaleGestureListener())
    }
    private var listeners = CopyOnWriteArraySet<VideoGestureListener>()

    /**
     * The set already rejects duplicates, so the contains check only skips a redundant add.
     */
    fun addListener(listener: VideoGestureListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Every listener sees the raw event first, before either detector reacts to it.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        listeners.forEach {
            it.onRawTouchEvent(event)
        }
        // The scale detector runs first, and the gesture detector always runs too. Using "||" with
        // the gesture call on the left keeps it from being short-circuited, and the result is true
        // if either detector handled the event.
        var handled = scaleDetector.onTouchEvent(event)
        handled = gestureDetector.onTouchEvent(event) || handled
        return handled
    }

    fun removeListener(listener: VideoGestureListener): Boolean =
        listeners.remove(listener)

    /**
     * Defaults return false so that a listener does not claim an event it ignores.
     */
    interface VideoGestureListener : GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {
        fun onRawTouchEvent(event: MotionEvent) {}
        override fun onDoubleTap(event: MotionEvent) = false
        override fun onDoubleTapEvent(event: MotionEvent) = false
        override fun onDown(event: MotionEvent) = false
        override fun onFling(event1: MotionEvent, event2: MotionEvent, velocityX: Float, velocityY: Float) = false
        override fun onLongPress(event: MotionEvent) {}
        override fun onScroll(event1: MotionEvent, event2: MotionEvent, distanceX: Float, distanceY: Float) = false
        override fun onShowPress(event: MotionEvent) {}
        override fun onSingleTapConfirmed(event: MotionEvent) = false
        override fun onSingleTapUp(event: MotionEvent) = false

        // cumulativeScaleFactor is the product of all scale factors since the gesture began. For
        // example, steps of 1.1 and then 1.2 give 1.32.
        fun onScale(detector: ScaleGestureDetector, cumulativeScaleFactor: Float) {}
        fun onScaleEnd(detector: ScaleGestureDetector, cumulativeScaleFactor: Float) {}
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Listener return values are ignored; the result comes from the base class, which is
         * always false.
         */
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            if (e == null) return false
            listeners.forEach {
                it.onDoubleTap(e)
            }
            return super.onDoubleTap(e)
        }

        override fun onDown(e: MotionEvent?): Boolean {
            if (e == null) return false
            listeners.forEach {
                // skip result value
                it.onDown(e)
            }
            return super.onDown(e)
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (e1 == null || e2 == null) return false
            listeners.forEach {
                it.onFling(e1, e2, velocityX, velocityY)
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (e1 == null || e2 == null) return false
            listeners.forEach {
                it.onScroll(e1, e2, distanceX, distanceY)
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            if (e == null) return false
            listeners.forEach {
                it.onSingleTapConfirmed(e)
            }
            return super.onSingleTapConfirmed(e)
        }
    }

    inner class ScaleGestureListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var cumulativeScaleFactor = 1.0f
        /**
         * Returning true makes the detector measure the next factor from this span, so multiplying
         * the steps gives the total scale.
         */
        override fun onScale(detector: ScaleGestureDetector?): Boolean {
            if (detector == null) return false
            cumulativeScaleFactor *= detector.scaleFactor
            listeners.forEach {
                it.onScale(detector, cumulativeScaleFactor)
            }
            return true
        }

        /**
         * Listeners get the final product before the factor is reset to 1 for the next gesture.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector?) {
            if (detector == null) return
            listeners.forEach {
                it.onScaleEnd(detector, cumulativeScaleFactor)
            }
            cumulativeScaleFactor = 1.0f
        }
    }
}
