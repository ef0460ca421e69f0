package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.setTextIfChanged
import com.naver.zentemex.ui.utils.dpToPx

open class NextVideoTitleTextView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attributes, defStyleAttr), ZenteMexUi {

    private var portraitTopMargin: Int = 0

    private var landscapeTopMargin: Int = 0

    init {
        // Default top margins
        val metrics = resources.displayMetrics
        portraitTopMargin = metrics.dpToPx(4.0f)
        landscapeTopMargin = metrics.dpToPx(4.0f)

        // Margins read from XML override the 4dp defaults; the typed array stays open until the
        // text color is read below.
        val ta = context.obtainStyledAttributes(attributes, R.styleable.nm)
        portraitTopMargin =
            ta.getDimensionPixelSize(R.styleable.nm_portraitTopMargin, portraitTopMargin)
        landscapeTopMargin =
            ta.getDimensionPixelSize(R.styleable.nm_landscapeTopMargin, landscapeTopMargin)

        // Apply the default text size only when none was set
        if (AppCompatTextView(context).textSize == textSize) {
            textSize = 16.0f
        }
        setTextColor(ta.getColor(R.styleable.nm_textColor, Color.WHITE))
        // One line ending in an ellipsis keeps a long title from pushing the views under it.
        this.maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        ta.recycle()
    }

    /**
     * Only LinearLayout, RelativeLayout, FrameLayout and ConstraintLayout params get the margin;
     * other types or null are set back unchanged.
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
        layoutParams = lp
    }

    override fun onAttach(uiContext: PrismUiContext) {
        applyTopMargin()
        // setTextIfChanged leaves the text alone when the title is the same on repeated updates.
        uiContext.nextVideo.subscribe {
            setTextIfChanged(it.title)
        }
    }

    /**
     * Re-applies the margin for the new orientation without re-attaching.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyTopMargin()
    }

    /**
     * The title subscription from onAttach stays active after detach.
     */
    override fun onDetach(uiContext: PrismUiContext) = Unit
}
