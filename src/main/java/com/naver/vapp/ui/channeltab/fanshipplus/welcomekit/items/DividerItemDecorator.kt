package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.shared.util.DimenCalculator

/**
 * Draws a divider under every laid-out child except the last, and gives only the final adapter
 * item extra bottom space.
 */
class DividerItemDecorator(private val context: Context) : RecyclerView.ItemDecoration() {

    private val divider = AppCompatResources.getDrawable(context, R.drawable.ds)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Throws when no adapter is attached. Position -1, for a view being removed, falls through
        // to the default (zero) offsets.
        if (position == parent.adapter?.itemCount!! - 1) {
            outRect.bottom = DimenCalculator.dpToPxCached(5f)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val start = parent.paddingStart
        val end = parent.width - parent.paddingEnd

        // No divider is drawn below the last child
        val childCount = parent.childCount - 1

        // Runs over on-screen children, not adapter items, so the skipped child is the last
        // visible one, which need not be the last in the data.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and takes the drawable's
            // intrinsic height, so it overlaps whatever follows rather than reserving space.
            val top = child.bottom + params.bottomMargin
            divider!!.run {
                val bottom = top + intrinsicHeight
                setBounds(start, top, end, bottom)
                draw(c)
            }
        }
    }
}
