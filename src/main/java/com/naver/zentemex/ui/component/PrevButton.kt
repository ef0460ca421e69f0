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

open class PrevButton : AppCompatImageButton, ZenteMexUi {
    private var uiContext: PrismUiContext? = null
    /**
     * -1 means unset. Margins are applied only when both the portrait and landscape values are
     * given.
     */
    var landscapeMargin: Int = -1
    var portraitMargin: Int = -1

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // The button is hidden during an AD stream or whenever the seek bar is hidden. It is
        // visible only when neither applies.
        uiContext.streamType.combineSubscribe(uiContext.seekBarVisible) { (streamType, seekBarVisible) ->
            visibility = if (streamType == StreamType.AD || !seekBarVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        uiContext.controlsLocked.subscribe {
            isEnabled = it
        }
        // The margin is set once on attach and again on every configuration change, so the right
        // margin follows the orientation.
        updateMargins()
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isClickable = true
        context.obtainStyledAttributes(attrs, R.styleable.PrevButton).apply {
            portraitMargin = getDimension(R.styleable.PrevButton_portraitMargin, -1f).toInt()
            landscapeMargin = getDimension(R.styleable.PrevButton_landscapeMargin, -1f).toInt()
            recycle()
        }
    }

    private fun updateMargins() {
        layoutParams?.apply {
            // If either margin is unset, the layout params are left untouched.
            if (portraitMargin == -1 || landscapeMargin == -1) return@apply
            val margin = when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> landscapeMargin
                else -> portraitMargin
            }
            // Only these parent layout param types receive the margin. Any other type is
            // reassigned unchanged.
            when (this) {
                is LinearLayout.LayoutParams -> rightMargin = margin
                is RelativeLayout.LayoutParams -> rightMargin = margin
                is FrameLayout.LayoutParams -> rightMargin = margin
                is ConstraintLayout.LayoutParams -> rightMargin = margin
            }
            // Reassigning layoutParams requests a new layout, so the changed margin takes effect.
            layoutParams = this
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateMargins()
    }

    override fun performClick(): Boolean {
        // With no ui context, a click runs only the default handling.
        uiContext?.apply {
            // If replaying is already true, the event is not dispatched again. Repeated taps send
            // it only once while the flag stays set.
            if (replaying.value) {
                return super.performClick()
            }
            replaying.value = true
            dispatchEvent { onPlayButtonClick(true) }
        }
        return super.performClick()
    }
}
