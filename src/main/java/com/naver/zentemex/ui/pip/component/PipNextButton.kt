package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.listener.NextButtonType

class PipNextButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ZenteMexUi {

    private var uiContext: PrismUiContext? = null

    var portraitMargin = -1

    var landscapeMargin = -1


    /**
     * Margins default to -1 when the attributes are absent, which updateMargin treats as "do not
     * touch layout params".
     */
    init {
        isClickable = true
        context.obtainStyledAttributes(attrs, R.styleable.Um).apply {
            portraitMargin = getDimension(R.styleable.Um_portraitMargin, -1f).toInt()
            landscapeMargin = getDimension(R.styleable.Um_landscapeMargin, -1f).toInt()
        }.recycle()
    }

    private fun updateMargin() {
        // Both margins must be set; one missing dimension disables the adjustment entirely.
        if (layoutParams != null && portraitMargin != -1 && landscapeMargin != -1) {
            val margin = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscapeMargin
            } else {
                portraitMargin
            }
            // Reassigning layoutParams triggers a relayout; mutating them in place alone would
            // not.
            layoutParams = layoutParams.apply {
                when (this) {
                    is LinearLayout.LayoutParams -> leftMargin = margin
                    is RelativeLayout.LayoutParams -> leftMargin = margin
                    is FrameLayout.LayoutParams -> leftMargin = margin
                    is ConstraintLayout.LayoutParams -> leftMargin = margin
                    else -> {
                    }
                }
            }
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Visible only for landscape-shaped video (width > height), non-ad streams, and while the
        // seek bar is visible. The seek bar flag is read once per emission, not subscribed.
        uiContext.streamType.combineSubscribe(uiContext.videoSize) { (type, length) ->
            visibility = if (length.first > length.second
                    && type !in listOf(StreamType.AD)
                    && uiContext.seekBarVisible.value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        uiContext.controlsShown.subscribe {
            isEnabled = it
        }
        // Applied on attach because layoutParams may not exist at construction time.
        updateMargin()
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    /**
     * Orientation changes select the other margin, so it is reapplied here.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateMargin()
    }

    /**
     * The first click sets replaying and sends the next-button event; while replaying is true,
     * clicks only do the default handling. Both paths end in super.performClick, so listeners
     * still fire.
     */
    override fun performClick(): Boolean {
        uiContext?.apply {
            if (!replaying.value) {
                replaying.value = true
                dispatchEvent {
                    onNextButtonClick(true, NextButtonType.OVERLAY)
                }
            } else {
                return super.performClick()
            }
        }
        return super.performClick()
    }
}
