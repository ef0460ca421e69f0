package com.naver.vapp.ui.globaltab.feed.guesthome

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets all four offsets, but only for items whose view type equals type; other items are left
 * alone.
 */
class SpacingItemDecoration(
    private val leftOffset: Int = 0,
    private val topOffset: Int = 0,
    private val rightOffset: Int = 0,
    private val bottomOffset: Int = 0,
    private val type: Int
) : RecyclerView.ItemDecoration() {

    /**
     * A missing layout manager counts as no match, so the decoration does nothing until one is
     * set.
     */
    private fun isItemOfType(child: View, parent: RecyclerView): Boolean =
        parent.layoutManager?.getItemViewType(child)?.let { it == type } ?: false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isItemOfType(view, parent)) {
            return
        }

        outRect.run {
            left = leftOffset
            top = topOffset
            right = rightOffset
            bottom = bottomOffset
        }
    }

}
