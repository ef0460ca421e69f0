package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.fadeVisibility

class StandAloneLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ZenteMexUi {

    override fun onAttach(uiContext: PrismUiContext) {
        // Muting shows the layout unless playback has finished. The fade-in waits controlHideDelay
        // only when the UI is enabled and the layout is not already visible; otherwise it is
        // immediate.
        uiContext.muted.subscribe { muted ->
            if (muted && uiContext.playerState.value != ZenteMex.State.FINISHED) {
                fadeVisibility(
                    View.VISIBLE,
                    if (uiContext.enabled && visibility != View.VISIBLE) uiContext.controlHideDelay else 0L
                )
            } else if (visibility == View.VISIBLE) {
                // Unmuting or a finished state hides a visible layout, waiting controlHideDelay
                // only while the UI is enabled.
                fadeVisibility(
                    View.GONE,
                    if (uiContext.enabled) uiContext.controlHideDelay else 0L
                )
            }
        }
        uiContext.playerState.subscribe {
            // Before preparation a muted player shows the layout at once, with no fade. A null
            // player never matches, since null is not false.
            if (uiContext.player?.isPrepared == false && uiContext.muted.value) {
                visibility = View.VISIBLE
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }

}
