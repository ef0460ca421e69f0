package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.LinearLayout
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.utils.dpToPx

open class BottomOverlayLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ZenteMexUi {
    private var uiContext: PrismUiContext? = null

    private var landscapeHeight = 0
    private var portraitHeight = 0

    // ZenteMexUi Implementation
    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        updateHeight(resources.configuration.orientation)

        // Shows the bar right away when the player was already prepared before binding.
        uiContext.player?.let { if (it.isPrepared) setVisibility(VISIBLE) }
        uiContext.playerState.subscribe { updateVisibility() }
        uiContext.finishBehavior.subscribe { updateVisibility() }
        uiContext.volume.subscribe {
            // A volume of 1 or more forces the landscape height whatever the device orientation
            // is.
            updateHeight(
                if (it >= 1f) Configuration.ORIENTATION_LANDSCAPE
                else resources.configuration.orientation
            )
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    // View Implementation
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateHeight(newConfig?.orientation)
    }

    // Internal
    init {
        // The 46dp and 56dp defaults apply unless the layout attributes override them.
        portraitHeight = resources.displayMetrics.dpToPx(46f)
        landscapeHeight = resources.displayMetrics.dpToPx(56f)

        context.obtainStyledAttributes(attrs, R.styleable.p4).also {
            portraitHeight = it.getDimensionPixelSize(R.styleable.p4_portraitHeight, portraitHeight)
            landscapeHeight = it.getDimensionPixelSize(R.styleable.p4_landscapeHeight, landscapeHeight)
        }.recycle()
    }

    /**
     * Applies the height for the given orientation and publishes it to the ui context.
     */
    private fun updateHeight(orientation: Int?) {
        when (orientation) {
            // Reads layoutParams, so this assumes the view already has layout params when it is
            // bound, resized or reconfigured.
            Configuration.ORIENTATION_LANDSCAPE -> layoutParams.height = landscapeHeight
            else -> layoutParams.height = portraitHeight
        }
        // Publishes the applied height so other components can offset themselves above this bar.
        uiContext?.bottomHeight?.value = layoutParams.height
    }

    private fun updateVisibility() {
        val uiContext = uiContext ?: return
        val state = uiContext.playerState.value

        // States not listed leave the visibility unchanged.
        when (state) {
            ZenteMex.State.ERROR -> setVisibility(GONE)
            ZenteMex.State.LOADING,
            ZenteMex.State.INITIAL_BUFFERING,
            ZenteMex.State.PLAYING,
            ZenteMex.State.PAUSED -> setVisibility(VISIBLE)
            ZenteMex.State.FINISHED -> {
                when (uiContext.finishBehavior.value) {
                    VideoFinishBehavior.REPLAY_VIEW -> setVisibility(VISIBLE)
                    // INVISIBLE rather than GONE keeps the bar's space reserved while the next
                    // video is pending.
                    VideoFinishBehavior.NEXT_VIDEO -> setVisibility(INVISIBLE)
                }
            }
            else -> {
            }
        }
    }
}
