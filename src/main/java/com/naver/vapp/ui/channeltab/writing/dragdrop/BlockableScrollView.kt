package com.naver.vapp.ui.channeltab.writing.dragdrop

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * ScrollView that can be blocked vertically scrolling
 */
class BlockableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ScrollView(context, attrs, defStyle) {
    /**
     * When false, the view neither reports it can scroll nor steals touches from children, for
     * example during a drag.
     */
    var scrollEnabled: Boolean = true

    override fun canScrollVertically(direction: Int): Boolean {
        return scrollEnabled && super.canScrollVertically(direction)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Interception happens only while scrolling is enabled; otherwise children keep the whole
        // gesture.
        if (scrollEnabled && super.onInterceptTouchEvent(ev)) {
            return true
        }
        return false
    }
}
