package tv.vlive.ui.channelhome.tab.video

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

class VideoTabSortLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private fun setChildWidth(child: View, width: Int) {
        val layoutParams = child.layoutParams
        layoutParams.width = width
        // When the laid-out width differs, reassigning layoutParams requests a new layout so the
        // width applies.
        if (child.width != width) child.layoutParams = layoutParams
    }

    // Gives each sort tab its share of the screen width.
    private fun adjustChildWidths() {
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                if (this is VideoTabSortTextView) {
                    // Example: a 1080px-wide screen with percent 0.3 gives 324px. The base is the
                    // screen width, not this layout's width.
                    setChildWidth(this, (deviceWidth * this.percent).toInt())
                }
            }
        }
    }

    private val layoutWidthWithoutPadding: Int
        get() = this.width - this.paddingStart - this.paddingEnd

    private val deviceWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    private fun measureChildWidth(child: View): Int {
        // Only the left margin is counted; right margins are left out of the total.
        return (child.width + (child.layoutParams as MarginLayoutParams).leftMargin)
    }

    override fun onDraw(canvas: Canvas?) {
        var totalWidth = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Widths summed below come from the last layout pass; this reset takes effect only at
            // a later layout.
            child.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            if (child.visibility == VISIBLE) {
                totalWidth += measureChildWidth(child)
            }
        }

        // Tabs switch to fixed percentage widths only when their wrapped widths overflow the
        // padded width.
        if (totalWidth > layoutWidthWithoutPadding) {
            adjustChildWidths()
        }

        super.onDraw(canvas)
    }
}
