package com.naver.vapp.ui.uke.support

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.shared.util.DimensionUtils

/**
 * Adds top space to the first item and bottom space to the last; bottom defaults to the top margin
 * when marginDpBottom is null.
 */
class FirstAndLastItemSpaceDecoration(context: Context, marginDp: Float, marginDpBottom: Float? = null) : RecyclerView.ItemDecoration() {
    private val topSpace: Int = DimensionUtils.dpToPx(context, marginDp)
    private val bottomSpace: Int = marginDpBottom?.let { DimensionUtils.dpToPx(context, it) } ?: topSpace

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
        val adapter = parent.adapter
        // Nothing to decorate with no adapter or no items.
        if (adapter == null || adapter.itemCount == 0) return

        val itemCount = adapter.itemCount

        if (itemPosition == 0) outRect.top = topSpace
        if (itemPosition == itemCount - 1) outRect.bottom = bottomSpace
    }
}
