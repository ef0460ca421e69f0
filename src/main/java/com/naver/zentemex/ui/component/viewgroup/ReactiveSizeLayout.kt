package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R

/**
 * Frame layout that swaps its square size and its margins between an expanded and a collapsed set
 * whenever the volume value crosses 1.0.
 */
class ReactiveSizeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi {

    private var collapsedSize: Int = 0
    private var expandedSize: Int = 0
    private var collapsedTopMargin: Int = 0
    private var collapsedBottomMargin: Int = 0
    private var collapsedLeftMargin: Int = 0
    private var collapsedRightMargin: Int = 0
    private var expandedTopMargin: Int = 0
    private var expandedBottomMargin: Int = 0
    private var expandedLeftMargin: Int = 0
    private var expandedRightMargin: Int = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ReactiveSizeLayout)
        // Each attribute falls back to the field's current value of 0, so unset dimensions leave
        // that size or margin at zero pixels.
        collapsedSize =
            a.getDimensionPixelSize(R.styleable.ReactiveSizeLayout_collapsedSize, collapsedSize)
        expandedSize =
            a.getDimensionPixelSize(R.styleable.ReactiveSizeLayout_expandedSize, expandedSize)
        collapsedTopMargin =
            a.getDimensionPixelSize(R.styleable.ReactiveSizeLayout_collapsedTopMargin, collapsedTopMargin)
        collapsedBottomMargin =
            a.getDimensionPixelSize(R.styleable.ReactiveSizeLayout_collapsedBottomMargin, collapsedBottomMargin)
        collapsedLeftMargin =
            a.getDimensionPixelSize(R.styleable.ReactiveSizeLayout_collapsedLeftMargin, collapsedLeftMargin)
        collapsedRightMargin =
            a.getDimensionPixelSize(R.styleable.ReactiveSizeLayout_collapsedRightMargin, collapsedRightMargin)
        expandedTopMargin =
            a.getDimensionPixelSize(R.styleable.ReactiveSizeLayout_expandedTopMargin, expandedTopMargin)
        expandedBottomMargin =
            a.getDimensionPixelSize(R.styleable.ReactiveSizeLayout_expandedBottomMargin, expandedBottomMargin)
        expandedLeftMargin =
            a.getDimensionPixelSize(R.styleable.ReactiveSizeLayout_expandedLeftMargin, expandedLeftMargin)
        expandedRightMargin =
            a.getDimensionPixelSize(R.styleable.ReactiveSizeLayout_expandedRightMargin, expandedRightMargin)
        a.recycle()
    }

    override fun onAttach(uiContext: PrismUiContext) {
        // Switches size and margins between the expanded and collapsed values
        uiContext.volume.subscribe(false) {
            // Changes are made on the current params object and then reassigned below, so the
            // parent gets a fresh layout request.
            val layoutParams = layoutParams
            // Only a volume of 1.0 or more counts as expanded; for example 0.99 selects the
            // collapsed values.
            val expanded = it >= 1.0f
            val size = if (expanded) expandedSize else collapsedSize
            // Size is applied only when both sizes are set above zero, so leaving either unset
            // keeps the width and height from the layout XML.
            if (expandedSize > 0 && collapsedSize > 0) {
                layoutParams.width = size
                layoutParams.height = size
            }
            val leftMargin = if (expanded) expandedLeftMargin else collapsedLeftMargin
            val rightMargin = if (expanded) expandedRightMargin else collapsedRightMargin
            val topMargin = if (expanded) expandedTopMargin else collapsedTopMargin
            val bottomMargin = if (expanded) expandedBottomMargin else collapsedBottomMargin
            // The margin fields live on each concrete params class, so every supported parent type
            // is matched one by one; any other params type keeps its margins.
            when (layoutParams) {
                is LinearLayout.LayoutParams -> {
                    layoutParams.leftMargin = leftMargin
                    layoutParams.rightMargin = rightMargin
                    layoutParams.topMargin = topMargin
                    layoutParams.bottomMargin = bottomMargin
                }
                is RelativeLayout.LayoutParams -> {
                    layoutParams.leftMargin = leftMargin
                    layoutParams.rightMargin = rightMargin
                    layoutParams.topMargin = topMargin
                    layoutParams.bottomMargin = bottomMargin
                }
                is FrameLayout.LayoutParams -> {
                    layoutParams.leftMargin = leftMargin
                    layoutParams.rightMargin = rightMargin
                    layoutParams.topMargin = topMargin
                    layoutParams.bottomMargin = bottomMargin
                }
                is ConstraintLayout.LayoutParams -> {
                    layoutParams.leftMargin = leftMargin
                    layoutParams.rightMargin = rightMargin
                    layoutParams.topMargin = topMargin
                    layoutParams.bottomMargin = bottomMargin
                }
            }
            // Reassigning the same object makes the view request a layout, so the new size and
            // margins take effect.
            this.layoutParams = layoutParams
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }
}
