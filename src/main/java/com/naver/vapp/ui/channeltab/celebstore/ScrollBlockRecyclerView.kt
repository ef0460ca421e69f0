package com.naver.vapp.ui.channeltab.celebstore

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmOverloads

class ScrollBlockRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
    var scrollEnabled: Boolean = true

    /**
     * Never intercepts, so touches always reach the children and this list only scrolls from
     * events passed to it directly.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    /**
     * Vertical scrolling is reported as possible only while scrollEnabled is true and the list
     * itself can still scroll.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return scrollEnabled && super.canScrollVertically(direction)
    }

}
