package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView
import com.naver.vapp.R
import com.naver.vapp.ui.custom.common.AttrTool

/**
 * Card whose height is set from its width times ratio, with an optional width added to the screen
 * width.
 */
class RatioCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    var ratio: Float = 0.0f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    private val extraWidth: Int

    init {
        val attrTool = AttrTool(context, attrs, R.styleable.RatioCardView)
        val denominator = attrTool.getInt(4, 0)
        val numerator = attrTool.getInt(1, 0)
        // A denominator of 0 yields Infinity for a nonzero numerator or NaN for 0/0; NaN skips
        // ratio sizing in onMeasure.
        ratio = numerator.toFloat() / denominator

        extraWidth = attrTool.getDimensionDp(3, 0f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var finalWidthMeasureSpec = widthMeasureSpec
        var finalHeightMeasureSpec = heightMeasureSpec

        if (ratio > 0f) {
            // With extraWidth set, width comes from the screen width rather than the parent's
            // measure spec.
            val width = if (extraWidth == 0) {
                MeasureSpec.getSize(widthMeasureSpec)
            } else {
                getExtraAdjustedWidth(widthMeasureSpec)
            }
            // Example: width 1080, ratio 0.5625 gives height 607 after truncation.
            val height = (width * ratio).toInt()
            finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        } else if (ratio.isNaN() && extraWidth != 0) {
            finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                getExtraAdjustedWidth(widthMeasureSpec),
                MeasureSpec.EXACTLY
            )
        }

        super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec)
    }

    private fun getExtraAdjustedWidth(widthMeasureSpec: Int): Int {
        return try {
            val displayMetrics = resources.displayMetrics
            displayMetrics.widthPixels + extraWidth
        } catch (ignored: Exception) {
            MeasureSpec.getSize(widthMeasureSpec)
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["ratioWidth", "ratioHeight"])
        fun setRatioByBinding(view: RatioCardView, ratioWidth: Int, ratioHeight: Int) {
            // A zero width is ignored to avoid division by zero; the previous ratio stays.
            if (ratioWidth == 0) return
            view.ratio = ratioHeight.toFloat() / ratioWidth
        }
    }
}
