package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.utils.dpToPx

open class NextVideoGuideTextView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attributes, defStyleAttr), ZenteMexUi {

    private var portraitTopMargin: Int = 0

    private var landscapeTopMargin: Int = 0

    private var textColor: Int = 0

    init {
        // Default top margins
        val metrics = resources.displayMetrics
        portraitTopMargin = metrics.dpToPx(14.0f)
        landscapeTopMargin = metrics.dpToPx(14.0f)

        // XML attributes override the 14dp defaults; a missing attribute keeps the default, and
        // the array must be recycled once read.
        val ta = context.obtainStyledAttributes(attributes, R.styleable.hm)
        portraitTopMargin =
            ta.getDimensionPixelSize(R.styleable.hm_portraitTopMargin, portraitTopMargin)
        landscapeTopMargin =
            ta.getDimensionPixelSize(R.styleable.hm_landscapeTopMargin, landscapeTopMargin)

        // The resolved color is kept so it can be restored after an out-stream ad item switches
        // the color.
        textColor = ta.getColor(R.styleable.hm_textColor, ContextCompat.getColor(context, R.color.s1))
        ta.recycle()

        // Apply the default text size only when none was set
        if (AppCompatTextView(context).textSize == textSize) {
            setTextSize(13.0f)
        }
        setTextColor(textColor)
        text = context.resources.getString(R.string.f0)
    }

    /**
     * Only the four listed LayoutParams types get the margin; any other type, or null, is set back
     * unchanged.
     */
    private fun applyTopMargin() {
        val lp = layoutParams
        val orientation = resources.configuration.orientation
        val topMargin =
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) landscapeTopMargin else portraitTopMargin
        when (lp) {
            is LinearLayout.LayoutParams -> {
                lp.topMargin = topMargin
            }
            is RelativeLayout.LayoutParams -> {
                lp.topMargin = topMargin
            }
            is FrameLayout.LayoutParams -> {
                lp.topMargin = topMargin
            }
            is ConstraintLayout.LayoutParams -> {
                lp.topMargin = topMargin
            }
        }
        // Setting layoutParams again requests a new layout so the changed margin takes effect.
        layoutParams = lp
    }

    override fun onAttach(uiContext: PrismUiContext) {
        applyTopMargin()
        // Each next-video update picks the color again, so a non-ad item after an ad gets the
        // configured color back.
        uiContext.nextVideo.subscribe {
            setTextColor(
                if (it.isOutStreamAd) {
                    ContextCompat.getColor(context, R.color.r1)
                } else {
                    textColor
                }
            )
        }
    }

    /**
     * Orientation can change without re-attaching, so the margin for the new orientation is
     * applied here.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyTopMargin()
    }

    /**
     * The subscription made in onAttach is not released here.
     */
    override fun onDetach(uiContext: PrismUiContext) = Unit
}
