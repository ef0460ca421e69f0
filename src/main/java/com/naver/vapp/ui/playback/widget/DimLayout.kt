package com.naver.vapp.ui.playback.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.DimLayoutBinding

class DimLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class DimType {
        DIM_CLEAR, DIM_CLEAR_WITH_ANIM, DIM_FULL_40, DIM_FULL_30, DIM_15_0_0, DIM_15_0_50, DIM_15_0_40
    }

    private val binding: DimLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dim_layout, this, true)

    /**
     * Both colours are resolved now, so a later colour resource change does not affect a drawable
     * already built.
     */
    private fun createGradientDrawable(@ColorRes topColor: Int, @ColorRes bottomColor: Int): Drawable {
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(ContextCompat.getColor(context, topColor), ContextCompat.getColor(context, bottomColor)))
        drawable.cornerRadius = 0f
        return drawable
    }

    private fun setBottomBg(drawable: Drawable) {
        binding.viewMiddleToBottom.background = drawable
    }

    private fun setTopBg(drawable: Drawable) {
        binding.viewTopToMiddle.background = drawable
    }

    /**
     * A null type leaves both backgrounds unchanged.
     */
    fun setDim(type: DimType?) {
        type?.let {
            val topToMiddleDrawable: Drawable
            val middleToBottomDrawable: Drawable
            when (it) {
                // DIM_CLEAR_WITH_ANIM draws the same as DIM_CLEAR here; no animation is started in
                // this method.
                DimType.DIM_CLEAR, DimType.DIM_CLEAR_WITH_ANIM -> {
                    topToMiddleDrawable = createGradientDrawable(R.color.colorClear, R.color.colorClear)
                    // Uniform types assign one drawable instance to both halves.
                    middleToBottomDrawable = topToMiddleDrawable
                }
                DimType.DIM_FULL_40 -> {
                    topToMiddleDrawable = createGradientDrawable(R.color.colorDim40, R.color.colorDim40)
                    middleToBottomDrawable = topToMiddleDrawable
                }
                DimType.DIM_FULL_30 -> {
                    topToMiddleDrawable = createGradientDrawable(R.color.colorDim30, R.color.colorDim30)
                    middleToBottomDrawable = topToMiddleDrawable
                }
                DimType.DIM_15_0_0 -> {
                    // Split types fade from colorDim15 at the top to clear at the middle, then
                    // from clear to the named bottom colour.
                    topToMiddleDrawable = createGradientDrawable(R.color.colorDim15, R.color.colorClear)
                    middleToBottomDrawable = createGradientDrawable(R.color.colorClear, R.color.colorClear)
                }
                DimType.DIM_15_0_40 -> {
                    topToMiddleDrawable = createGradientDrawable(R.color.colorDim15, R.color.colorClear)
                    middleToBottomDrawable = createGradientDrawable(R.color.colorClear, R.color.colorDim40)
                }
                DimType.DIM_15_0_50 -> {
                    topToMiddleDrawable = createGradientDrawable(R.color.colorDim15, R.color.colorClear)
                    middleToBottomDrawable = createGradientDrawable(R.color.colorClear, R.color.colorDim50)
                }
            }

            setTopBg(topToMiddleDrawable)
            setBottomBg(middleToBottomDrawable)
        }
    }

}
