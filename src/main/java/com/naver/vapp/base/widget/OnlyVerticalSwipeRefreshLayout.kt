package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OnlyVerticalSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop: Int
    private var horizontalSwipeDetected = false
    private var downX = 0f

    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }

    /**
     * Once a move exceeds the touch slop horizontally, the rest of the gesture is left to children
     * so they can scroll sideways without triggering refresh.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val downIntercepted = MotionEvent.obtain(ev)
                downX = downIntercepted.x
                // Reset on every down so a previous horizontal gesture does not block the next
                // vertical one.
                horizontalSwipeDetected = false
                downIntercepted.recycle()
            }
            MotionEvent.ACTION_MOVE -> {
                val xDiff = Math.abs(ev.x - downX)
                // The flag stays set until the next down, so returning toward downX does not
                // re-enable interception.
                if (horizontalSwipeDetected || xDiff > touchSlop) {
                    horizontalSwipeDetected = true
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
