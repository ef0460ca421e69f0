package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.listener.UiEventListener

open class TopOverlayLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener {

    /**
     * Returns early until attached. Unlisted states leave visibility unchanged, so values set by
     * onControlsShown or onPlayerReset stay.
     */
    private fun updateVisibility() {
        val context = uiContext ?: return
        when (context.playerState.value) {
            ZenteMex.State.LOADING,
            ZenteMex.State.INITIAL_BUFFERING,
            ZenteMex.State.PLAYING,
            ZenteMex.State.PAUSED -> visibility = View.VISIBLE

            // At the end, shown only when a replay view follows.
            ZenteMex.State.FINISHED -> {
                visibility = when (context.finishBehavior.value) {
                    VideoFinishBehavior.REPLAY_VIEW -> View.VISIBLE
                    VideoFinishBehavior.NEXT_VIDEO -> View.GONE
                }
            }
            else -> {
            }
        }
    }

    private var uiContext: PrismUiContext? = null

    override fun onAttach(uiContext: PrismUiContext) {
        // Stored before subscribing because updateVisibility returns early while it is null.
        this.uiContext = uiContext

        uiContext.playerState.subscribe {
            updateVisibility()
        }

        uiContext.finishBehavior.subscribe {
            updateVisibility()
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // After detach, updateVisibility sees null and changes nothing.
        this.uiContext = null
    }

    override fun onControlsShown() {
        visibility = View.VISIBLE
    }

    override fun onPlayerReset() {
        visibility = View.GONE
    }
}
