package com.naver.vapp.ui.channeltab.celebstore

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * Takes a touch that starts on it as a banner tap, or forwards a horizontal drag to targetView.
 */
class StoreTouchDistributor @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val touchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    private var downX = 0f
    private var downY = 0f
    var isTargetScrolling = false
    private var hasMoved = false

    var targetView: ViewGroup? = null
    var onTargetScrolling: ((scrolling: Boolean) -> Unit)? = null
    var onClickBanner: (() -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            // A horizontal drag beyond the touch slop hands the gesture over to the target view,
            // replayed as a fresh down followed by the current move.
            if (abs(event.x - downX) > touchSlop && !isTargetScrolling) {
                // Stops ancestors from intercepting while the target view owns the drag; this is
                // released again on ACTION_UP.
                requestDisallowInterceptTouchEvent(true)
                isTargetScrolling = true
                hasMoved = true

                // The event is changed in place and restored to ACTION_MOVE, so later handlers
                // still see the original action.
                event.action = MotionEvent.ACTION_DOWN
                targetView?.onTouchEvent(event)
                targetView?.onInterceptTouchEvent(event)
                event.action = MotionEvent.ACTION_MOVE
                targetView?.onTouchEvent(event)
                targetView?.onInterceptTouchEvent(event)

                onTargetScrolling?.invoke(true)
                return true
            }

            // A vertical move past the slop only marks the gesture as moved, so a vertical drag
            // never counts as a banner tap.
            if (abs(event.y - downY) > touchSlop && !isTargetScrolling) {
                hasMoved = true
            }

            if (isTargetScrolling) {
                targetView?.onTouchEvent(event)
                targetView?.onInterceptTouchEvent(event)
                return true
            }
        }

        // A cancel goes to the default handling and leaves hasMoved and isTargetScrolling set
        // until the next ACTION_UP.
        if (event.action == MotionEvent.ACTION_CANCEL) {
            return super.onTouchEvent(event)
        }

        // Returns false after a tap or drag ends, with both flags reset so the next gesture starts
        // clean.
        if (event.action == MotionEvent.ACTION_UP) {
            if (!hasMoved) {
                onClickBanner?.invoke()
            }
            else {
                if (isTargetScrolling) {
                    targetView?.onTouchEvent(event)
                    targetView?.onInterceptTouchEvent(event)
                    requestDisallowInterceptTouchEvent(false)

                    onTargetScrolling?.invoke(false)
                }
            }
            hasMoved = false
            isTargetScrolling = false

            return false
        }

        return super.onTouchEvent(event)
    }
}
