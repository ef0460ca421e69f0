package com.naver.vapp.ui.globaltab.feed.guesthome

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds left and right spacing plus a bottom offset, only to items whose view type equals type;
 * every other item keeps the offsets set so far.
 */
class GridSpacingItemDecoration(
    private val horizontalSpace: Int = 0,
    private val bottomOffset: Int = 0,
    private val type: Int
) : RecyclerView.ItemDecoration() {

    /**
     * False when the RecyclerView has no layout manager, so no offsets are applied before one is
     * attached.
     */
    private fun isItemOfType(child: View, parent: RecyclerView): Boolean =
        parent.layoutManager?.getItemViewType(child)?.let { it == type } ?: false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isItemOfType(view, parent)) {
            return
        }

        // Top is left untouched, so items of this type get no top gap from this decoration.
        outRect.run {
            right = horizontalSpace
            left = horizontalSpace
            bottom = bottomOffset
        }
    }

}
