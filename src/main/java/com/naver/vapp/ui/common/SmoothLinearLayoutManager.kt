package com.naver.vapp.ui.common

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager whose smooth scrolls move at a configurable speed instead of the default.
 */
class SmoothLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    stackFromEnd: Boolean,
    private var scrollSpeed: Float = 25f
): LinearLayoutManager(
    context,
    orientation,
    reverseLayout
){
    
    init {
        // stackFromEnd is not a LinearLayoutManager constructor argument here, so it is applied
        // after construction.
        setStackFromEnd(stackFromEnd)
    }
    
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller = object:LinearSmoothScroller(recyclerView.context){
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel: on a 420 dpi screen the default 25 gives about 0.06 ms
                // per pixel; a larger scrollSpeed scrolls slower.
                return scrollSpeed / displayMetrics.densityDpi
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Delegates to the layout manager so the scroll direction follows orientation and
                // reverseLayout.
                return this@SmoothLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)

    }
}
