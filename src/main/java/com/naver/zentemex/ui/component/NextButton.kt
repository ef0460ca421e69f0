package com.naver.zentemex.ui.component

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

class NextButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatImageButton(context, attrs, defStyle), ZenteMexUi {
    private var uiContext: PrismUiContext? = null
    /**
     * -1 means unset; both margins must be set or margins are left alone.
     */
    var portraitMargin = -1
    var landscapeMargin = -1

    init {
        isClickable = true
        context.obtainStyledAttributes(attrs, R.styleable.em).apply {
            // Dimensions are truncated to whole pixels; a missing attribute yields -1.
            portraitMargin = getDimension(R.styleable.em_portraitMargin, -1f).toInt()
            landscapeMargin = getDimension(R.styleable.em_landscapeMargin, -1f).toInt()
        }.recycle()
    }

    /**
     * Runs on attach and on configuration change; without layout params nothing is done.
     */
    private fun updateMargins() {
        (layoutParams ?: return).let { params ->
            if (portraitMargin == -1 || landscapeMargin == -1) return
            val margin = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) landscapeMargin else portraitMargin
            if (params is LinearLayout.LayoutParams) {
                params.leftMargin = margin
            } else if (params is RelativeLayout.LayoutParams) {
                params.leftMargin = margin
            } else if (params is FrameLayout.LayoutParams) {
                params.leftMargin = margin
            } else if (params is ConstraintLayout.LayoutParams) {
                params.leftMargin = margin
            }
            // Reassigning the params requests a new layout so the changed margin takes effect.
            layoutParams = params
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.streamType.combineSubscribe(uiContext.seekBarVisible) { (streamType, seekBarVisible) ->
            visibility = if (streamType != StreamType.AD && seekBarVisible) View.VISIBLE else View.GONE
        }
        uiContext.controlsShown.subscribe(false) {
            // Disabled while controls are hidden so a click on a faded-out control does nothing.
            isEnabled = it
        }
        updateMargins()
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateMargins()
    }
    override fun performClick(): Boolean {
        val uiContext = uiContext ?: return super.performClick()
        // A click while replaying is already true does not dispatch another next event.
        if (uiContext.replaying.value == true) {
            return super.performClick()
        }

        // Set before dispatching so a repeat click during the listener call is ignored.
        uiContext.replaying.value = true
        uiContext.dispatchEvent {
            onNextButtonClick(true, NextButtonType.OVERLAY)
        }

        return super.performClick()
    }
}
