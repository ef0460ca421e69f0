package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.VideoFinishBehavior

class ReplayViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ZenteMexUi {

    private var uiContext: PrismUiContext? = null

    /**
     * Visible only when the player state is FINISHED and the finish behavior is REPLAY_VIEW; any
     * other state, or a null context, gives INVISIBLE, which keeps the space reserved.
     */
    private fun updateVisibility() {
        val state = uiContext?.playerState?.value
        visibility = if (state != ZenteMex.State.FINISHED) {
            View.INVISIBLE
        } else {
            when (uiContext?.finishBehavior?.value) {
                VideoFinishBehavior.REPLAY_VIEW -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }
    }


    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Both the state and the finish behavior are watched, because a change in either one can
        // alter the result.
        uiContext.playerState.subscribe(false) {
            updateVisibility()
        }
        uiContext.finishBehavior.subscribe(false) {
            updateVisibility()
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // With the context cleared, any later update call sees null values and hides the view.
        this.uiContext = null
    }
}
