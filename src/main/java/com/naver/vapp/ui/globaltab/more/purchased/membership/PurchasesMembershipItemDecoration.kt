package com.naver.vapp.ui.globaltab.more.purchased.membership

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.groupie.getItemTag
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * Draws dividers below membership items and above categories and the footer.
 */
class PurchasesMembershipItemDecoration(val drawableRes: Drawable?) : RecyclerView.ItemDecoration() {

    private fun drawTopDivider(view: View, canvas: Canvas) {
        val top = view.top
        // A null drawable throws here on the first divider drawn.
        val dividerHeight = drawableRes!!.intrinsicHeight
        val bottom = top + dividerHeight
        val left = view.paddingStart
        val right = view.width - view.paddingEnd
        drawableRes.bounds = Rect(left, top, right, bottom)
        drawableRes.draw(canvas)
    }

    private fun drawBottomDivider(view: View, canvas: Canvas) {
        val top = view.bottom
        val dividerHeight = drawableRes!!.intrinsicHeight
        val bottom = top + dividerHeight
        // The bottom divider is inset a further 80dp from the start, while top dividers span the
        // full padded width.
        val left = view.paddingStart + 80.dpToPxInt()
        val right = view.width - view.paddingEnd
        drawableRes.bounds = Rect(left, top, right, bottom)
        drawableRes.draw(canvas)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        for (view in parent.children) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                // This stops at the first child without an adapter position, such as one being
                // removed. Any later children in this pass get no divider.
                return
            }
            // This assumes the adapter is a PagedListGroupAdapter. Any other adapter type throws
            // here.
            val group = (adapter as PagedListGroupAdapter<*, *>).getItem(position)
            val itemTag = group.getItemTag()
            when {
                itemTag == MembershipViewType.ITEM.name -> {
                    // Apply bottom divider unless the next item is a category or the footer
                    val nextPosition = position + 1
                    if (nextPosition >= adapter.itemCount) {
                        // An ITEM in the adapter's last slot ends the whole pass, not just this
                        // child.
                        return
                    }
                    val nextGroup = adapter.getItem(nextPosition)
                    val nextTag = nextGroup.getItemTag()
                    if (nextTag == MembershipViewType.CATEGORY.name || nextTag == MembershipViewType.FOOTER.name) {
                        continue
                    }

                    drawBottomDivider(view, c)
                }
                itemTag == MembershipViewType.CATEGORY.name -> {
                    // Apply top divider on every category except the first item
                    if (position != 0) {
                        drawTopDivider(view, c)
                    }
                }
                itemTag == MembershipViewType.FOOTER.name -> {
                    drawTopDivider(view, c)
                }
            }
        }
    }

}
