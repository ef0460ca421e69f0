package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class NoTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * When true, this view consumes every touch so none falls through to views behind it or
     * bubbles to the parent.
     */
    var disableTouchEventPassToParent: Boolean = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (disableTouchEventPassToParent) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
