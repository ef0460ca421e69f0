package com.naver.vapp.ui.uke.support

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.shared.util.DimensionUtils

class BottomSpaceWithoutLastItemDecorationForReversed(context: Context, marginDp: Float) : RecyclerView.ItemDecoration() {
    private val bottomSpace: Int =
        DimensionUtils.dpToPx(context, marginDp)

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
        val layoutManager = parent.layoutManager

        // The last adapter position gets no bottom gap; all others get bottomSpace.
        if (layoutManager != null && itemPosition + 1 == layoutManager.itemCount) {
            outRect.bottom = 0
        } else {
            outRect.bottom = bottomSpace
        }
    }
}
