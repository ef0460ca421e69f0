package com.naver.vapp.ui.uke.support

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.shared.util.DimensionUtils

class LastPositionAndBottomSpaceDecorationForReversed(context: Context, marginDp: Float) : RecyclerView.ItemDecoration() {
    private val bottomSpace: Int =
        DimensionUtils.dpToPx(context, marginDp)

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
        val adapter = parent.adapter
        // Last position, unless it is also position 0, gets top space too; every item gets bottom
        // space.
        if (adapter != null && itemPosition != 0) {
            if (adapter.itemCount - 1 == itemPosition) outRect.top = bottomSpace
        }
        outRect.bottom = bottomSpace
    }
}
