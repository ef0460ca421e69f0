package com.naver.vapp.ui.uke.support

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.shared.util.DimensionUtils

/**
 * Gives every item the same bottom gap.
 */
class BottomSpaceDecorationForReversed(context: Context, marginDp: Float) : RecyclerView.ItemDecoration() {
    private val bottomSpace: Int =
        DimensionUtils.dpToPx(context, marginDp)

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
        outRect.bottom = bottomSpace
    }
}
