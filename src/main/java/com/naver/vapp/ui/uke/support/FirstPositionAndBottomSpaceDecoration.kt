package com.naver.vapp.ui.uke.support

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.shared.util.DimensionUtils

class FirstPositionAndBottomSpaceDecoration(context: Context, marginDp: Float) : RecyclerView.ItemDecoration() {
    private val bottomSpace: Int =
        DimensionUtils.dpToPx(context, marginDp)

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
        // The first item also gets the same gap on top so spacing above it matches the gaps
        // between items.
        if (itemPosition == 0) outRect.top = bottomSpace
        outRect.bottom = bottomSpace
    }
}
