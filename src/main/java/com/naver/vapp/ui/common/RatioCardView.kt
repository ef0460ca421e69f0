package com.naver.vapp.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.naver.vapp.R
import com.naver.vapp.ui.custom.common.AttrTool

/**
 * Card whose measured height is its width times ratio, where ratio is height over width; with
 * ratio 0.5625 a 1080 px width measures 607 px tall.
 */
class RatioCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {
    var ratio: Float = 0f
        set(value) {
            // Only a changed ratio triggers a new layout pass, so rebinding the same value costs
            // nothing.
            if (field != value) {
                field = value
                requestLayout()
            }
        }
    private val extraWidth: Int

    init {
        val a = AttrTool(getContext(), attrs, R.styleable.RatioCardView)

        // styleable indices: ratio = attribute 1 / attribute 4, attribute 3 is the extra width
        ratio = a.getInt(1, 0) / a.getInt(4, 0).toFloat()
        extraWidth = a.getDimensionDp(3, 0f)
    }

    /**
     * Uses the screen width plus extraWidth rather than the parent's width, falling back to the
     * spec size if that lookup throws.
     */
    private fun resolveWidth(widthMeasureSpec: Int): Int{
        return try {
            resources.displayMetrics.widthPixels + extraWidth
        } catch (ignore: Exception) {
            MeasureSpec.getSize(widthMeasureSpec)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = widthMeasureSpec
        var height = heightMeasureSpec
        // Infinity also passes this check, and its height conversion clamps to Int.MAX_VALUE.
        if (ratio > 0) {
            // With no extra width the parent's offered width is kept; otherwise width is screen
            // width plus extraWidth, e.g. 1080 + 24 = 1104.
            val resolvedWidth = if(extraWidth == 0) MeasureSpec.getSize(widthMeasureSpec) else resolveWidth(widthMeasureSpec)
            val resolvedHeight = (resolvedWidth * ratio).toInt()
            width = MeasureSpec.makeMeasureSpec(resolvedWidth, MeasureSpec.EXACTLY)
            height = MeasureSpec.makeMeasureSpec(resolvedHeight, MeasureSpec.EXACTLY)
        } else if (ratio.isNaN() && extraWidth != 0) {
            val resolvedWidth = resolveWidth(widthMeasureSpec)
            width = MeasureSpec.makeMeasureSpec(resolvedWidth, MeasureSpec.EXACTLY)
        }
        super.onMeasure(width, height)
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["ratioWidth", "ratioHeight"])
        fun setRatioFromSize(view: RatioCardView, width: Int, height: Int) {
            // A zero width is ignored so the ratio never becomes Infinity or NaN from this
            // adapter.
            if (width != 0)
                view.ratio = height.toFloat() / width
        }
    }
}
