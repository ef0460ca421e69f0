package com.naver.vapp.ui.channeltab.my.specialmessage

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.shared.util.DimensionUtils

/**
 * Adds vertical spacing for a single-column list; dp values are converted to whole pixels once at
 * construction, truncating fractions.
 */
class SpecialMessageItemDecoration(
    context: Context,
    firstTopMarginDp: Float,
    lastBottomMarginDp: Float,
    marginDp: Float
) : RecyclerView.ItemDecoration() {
    private val firstTopMargin: Int =
        DimensionUtils.dpToPx(context, firstTopMarginDp).toInt()
    private val lastBottomMargin: Int =
        DimensionUtils.dpToPx(context, lastBottomMarginDp).toInt()
    private val margin: Int =
        DimensionUtils.dpToPx(context, marginDp).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        // No offsets for an empty adapter or a view without a valid layout position.
        if (itemCount == 0 || position < 0) {
            return
        }
        // Position 0 is checked first, so a one-item list gets only the first top margin and no
        // last bottom margin.
        if (position == 0) {
            outRect.top = firstTopMargin
        } else if (position == itemCount - 1) {
            // Always true here because position 0 was handled above.
            if (position != 0) {
                outRect.top = margin
                outRect.bottom = lastBottomMargin
            }
        } else {
            outRect.top = margin
        }
    }
}
