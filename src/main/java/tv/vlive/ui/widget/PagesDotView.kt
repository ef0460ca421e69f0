package tv.vlive.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.naver.support.util.DimensionUtils
import com.naver.vapp.R

/**
 * Row of page indicator dots. Exactly one dot is enabled at a time, and the drawable selector
 * draws the enabled dot as the current page.
 */
class PagesDotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    private val dotSize = DimensionUtils.dpToPx(context, 6f)
    private val dotMargin = DimensionUtils.dpToPx(context, 4f)

    init {
        if (isInEditMode) {
            setPageCount(5)
        }
    }

    /**
     * Rebuilds the dots from scratch and selects the first one. A count of zero or less leaves the
     * row empty.
     */
    fun setPageCount(pageCount: Int) {
        removeAllViews()
        for (i in 0 until pageCount) {
            addView(createDot())
        }
        selectPage(0)
    }

    /**
     * An index outside the range enables no dot, so every dot shows as unselected.
     */
    fun selectPage(pageIdx: Int) {
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                getChildAt(i).isEnabled = pageIdx == i
            }
        }
    }

    private fun createDot(): ImageView {
        val imageView = ImageView(context)
        imageView.background = ContextCompat.getDrawable(imageView.context, R.drawable.selector_page_dot)
        val params = LayoutParams(dotSize, dotSize)
        params.setMargins(dotMargin, 0, params.marginEnd, 0)
        imageView.layoutParams = params
        // Dots start unselected. selectPage decides which one is enabled.
        imageView.isEnabled = false
        return imageView
    }

}
