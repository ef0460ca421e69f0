package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.utils.dpToPx

/**
 * 관찰된 높이 값에 따라 하단 및 좌우 마진을 적용하는 AdProgressBar.
 */
open class FloatingAdProgressBar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : AdProgressBar(context, attributes, defStyleAttr) {

    /**
     * 15dp is converted to pixels once, on first use. This needs resources, so it must not be read
     * before the view has a context.
     */
    private val horizontalMargin: Int by lazy {
        resources.displayMetrics.dpToPx(15f)
    }

    override fun onAttach(uiContext: PrismUiContext) {
        super.onAttach(uiContext)

        // 관찰된 높이 값의 중앙에 오도록 하단 Margin을 적용함.
        uiContext.currentIndex.subscribe { index ->
            val bottomMargin = index / 2 - layoutParams.height / 2

            // Reassigning layoutParams triggers a relayout. Each supported parent type is listed
            // separately because its margin fields come from that class.
            layoutParams = when (val lp = layoutParams) {
                is LinearLayout.LayoutParams -> lp.apply {
                    this.bottomMargin = bottomMargin
                    leftMargin = horizontalMargin
                    rightMargin = horizontalMargin
                }

                is RelativeLayout.LayoutParams -> lp.apply {
                    this.bottomMargin = bottomMargin
                    leftMargin = horizontalMargin
                    rightMargin = horizontalMargin
                }

                is FrameLayout.LayoutParams -> lp.apply {
                    this.bottomMargin = bottomMargin
                    leftMargin = horizontalMargin
                    rightMargin = horizontalMargin
                }

                is ConstraintLayout.LayoutParams -> lp.apply {
                    this.bottomMargin = bottomMargin
                    leftMargin = horizontalMargin
                    rightMargin = horizontalMargin
                }

                else -> lp
            }
        }
    }
}
