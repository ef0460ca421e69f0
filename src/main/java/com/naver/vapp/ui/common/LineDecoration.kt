package com.naver.vapp.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.shared.util.DimensionUtils

/**
 * Draws a dividerSizePx rectangle in backgroundColor over each child. Sizes are given in dp and
 * converted to pixels once.
 */
class LineDecoration(private val context: Context,
                     dividerMargin: Int = 0,
                     dividerSize: Int = 1,
                     private val orientation: Int = 0,
                     @ColorRes private val backgroundColor: Int = android.R.color.transparent,
                     private val needFirstItemDivider: Boolean = true
) : RecyclerView.ItemDecoration() {
    private val dividerMarginPx = DimensionUtils.dpToPx(context, dividerMargin.toFloat())
    private val dividerSizePx = DimensionUtils.dpToPx(context, dividerSize.toFloat())
    private val dividerPaint: Paint = Paint()
    private var left = 0
    private var right = 0
    private var top = 0
    private var bottom = 0

    init {
        dividerPaint.color = ContextCompat.getColor(context, backgroundColor)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With needFirstItemDivider false, the first child gets no divider. The loop ends before
        // the last child, so n children get at most n - 1 dividers.
        var i = if (!needFirstItemDivider) 1 else 0
        val childCount: Int = parent.childCount - 1
        while (i < childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // VERTICAL draws a vertical bar at the child's left edge, running the parent's height
            // minus margins. HORIZONTAL draws a bar under the child's bottom edge. Any other value
            // reuses the previous bounds.
            when (orientation) {
                LinearLayoutManager.VERTICAL -> {
                    left = child.left + params.leftMargin
                    right = left + dividerSizePx
                    top = dividerMarginPx
                    bottom = parent.height - dividerMarginPx
                }
                LinearLayoutManager.HORIZONTAL -> {
                    left = dividerMarginPx
                    right = parent.width - dividerMarginPx
                    top = child.bottom + params.bottomMargin
                    bottom = top + dividerSizePx
                }
            }
            c.drawRect(left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    dividerPaint)
            i++
        }
    }
}
