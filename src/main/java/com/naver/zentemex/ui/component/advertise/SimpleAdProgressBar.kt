package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.utils.dpToPx

open class SimpleAdProgressBar @JvmOverloads constructor(
        context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : AdProgressBar(context, attributes, defStyleAttr) {
    /**
     * 15 dp side margins, converted to pixels once on first use.
     */
    private val horizontalMargin by lazy { resources.displayMetrics.dpToPx(15f) }

    private fun updateLayoutMargins(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // For example, a currentIndex of 200 and a height of 10 give a bottom margin of 95. A
            // missing value counts as 0.
            val bottomMargin = (uiContext?.currentIndex?.value ?: 0) / 2 - layoutParams.height / 2
            setMargins(horizontalMargin, 0, horizontalMargin, bottomMargin)
        } else {
            // Portrait clears every margin.
            setMargins(0, 0, 0, 0)
        }
    }

    private fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        val params = layoutParams

        // Only these four parameter types are adjusted. Any other type keeps its margins.
        when (params) {
            is LinearLayout.LayoutParams -> {
                params.topMargin = top
                params.bottomMargin = bottom
                params.leftMargin = left
                params.rightMargin = right
            }
            is RelativeLayout.LayoutParams -> {
                params.topMargin = top
                params.bottomMargin = bottom
                params.leftMargin = left
                params.rightMargin = right
            }
            is FrameLayout.LayoutParams -> {
                params.topMargin = top
                params.bottomMargin = bottom
                params.leftMargin = left
                params.rightMargin = right
            }
            is ConstraintLayout.LayoutParams -> {
                params.topMargin = top
                params.bottomMargin = bottom
                params.leftMargin = left
                params.rightMargin = right
            }
        }
        // Reassigning layoutParams makes the new margins take effect.
        layoutParams = params
    }

    override fun onAttach(uiContext: PrismUiContext) {
        super.onAttach(uiContext)
        updateLayoutMargins(resources.configuration.orientation)
        // Margins are recomputed whenever currentIndex changes, because the landscape bottom
        // margin depends on it.
        uiContext.currentIndex.subscribe {
            updateLayoutMargins(resources.configuration.orientation)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is treated as portrait, which clears the margins.
        updateLayoutMargins(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
    }
}
