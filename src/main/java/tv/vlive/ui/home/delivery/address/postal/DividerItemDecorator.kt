package tv.vlive.ui.home.delivery.address.postal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R

class DividerItemDecorator(private val context: Context) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, R.drawable.line_divider)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State) {
        // The last item gets a fixed bottom margin instead of the default offsets; this requires
        // an attached adapter.
        if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
            outRect.bottom = context.resources.getDimensionPixelSize(R.dimen.divide_item_bottom_margin)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paddingStart = parent.paddingStart
        val right = parent.width - parent.paddingEnd

        // Subtracting one skips the final visible child, so no divider is drawn below the last
        // child on screen.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // The divider starts just below the child's bottom margin and is as tall as its
            // intrinsic height.
            val bottom = top + divider!!.intrinsicHeight
            divider.setBounds(paddingStart, top, right, bottom)
            divider.draw(c)
        }
    }
}
