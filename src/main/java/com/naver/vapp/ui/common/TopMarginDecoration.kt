package com.naver.vapp.ui.common

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.shared.util.DimensionUtils

class TopMarginDecoration(context: Context, topMarginDp: Float = 15f
): RecyclerView.ItemDecoration() {

    /**
     * Converted to pixels once at construction, so later density changes are not reflected.
     */
    val topMargin = DimensionUtils.dpToPx(context, topMarginDp)

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
        // Only the first adapter position gets the top margin; all other items keep zero offsets.
        if (itemPosition != 0) {
            return
        }
        outRect.top = topMargin
    }

}
