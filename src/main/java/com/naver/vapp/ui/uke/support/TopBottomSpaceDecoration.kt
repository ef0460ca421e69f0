package com.naver.vapp.ui.uke.support

import android.content.Context
import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.naver.vapp.shared.util.DimensionUtils

class TopBottomSpaceDecoration(context: Context, marginDp: Float) : RecyclerView.ItemDecoration() {

    private val marginPx: Int = DimensionUtils.dpToPx(context, marginDp)

    /**
     * Every item gets top space; only the last also gets bottom space, so gaps between items are
     * not doubled.
     */
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
        outRect.top = marginPx
        // With no adapter attached, only the top offset is applied.
        parent.adapter?.let {
            if (itemPosition == it.itemCount - 1) {
                outRect.bottom = marginPx
            }
        }
    }
}
