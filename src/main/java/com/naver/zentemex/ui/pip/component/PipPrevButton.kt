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

class PipPrevButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ZenteMexUi {

    private var uiContext: PrismUiContext? = null

    var portraitMargin: Int = -1

    var landscapeMargin: Int = -1

    /**
     * Margin attributes are optional; -1 means unset and skips updateMargin.
     */
    init {
        isClickable = true
        context.obtainStyledAttributes(attrs, R.styleable.Xm).apply {
            portraitMargin = getDimension(R.styleable.Xm_portraitMargin, -1f).toInt()
            landscapeMargin = getDimension(R.styleable.Xm_landscapeMargin, -1f).toInt()
        }.recycle()
    }

    private fun updateMargin() {
        if (layoutParams != null && portraitMargin != -1 && landscapeMargin != -1) {
            val margin = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscapeMargin
            } else {
                portraitMargin
            }
            // Sets the right margin, mirroring the next button's left margin; unknown layout param
            // types are left unchanged.
            layoutParams = layoutParams.apply {
                when (this) {
                    is LinearLayout.LayoutParams -> rightMargin = margin
                    is RelativeLayout.LayoutParams -> rightMargin = margin
                    is FrameLayout.LayoutParams -> rightMargin = margin
                    is ConstraintLayout.LayoutParams -> rightMargin = margin
                    else -> {}
                }
            }
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Shown only for wider-than-tall video outside ads while the seek bar is visible;
        // seekBarVisible is sampled, not observed.
        uiContext.streamType.combineSubscribe(uiContext.videoSize) { (type, length) ->
            visibility = if (length.first > length.second
                    && type !in listOf(StreamType.AD)
                    && uiContext.seekBarVisible.value) View.VISIBLE
            else View.GONE
        }
        // Enabled state follows controlsLocked, so the button is enabled only while controls are
        // locked.
        uiContext.controlsLocked.subscribe {
            isEnabled = it
        }
        updateMargin()
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateMargin()
    }

    /**
     * Clicking while not replaying marks replaying and dispatches a play-button click; later
     * clicks fall through to default handling only.
     */
    override fun performClick(): Boolean {
        uiContext?.apply {
            if (!replaying.value) {
                replaying.value = true
                dispatchEvent {
                    onPlayButtonClick(true)
                }
            } else {
                return super.performClick()
            }
        }
        return super.performClick()
    }
}
