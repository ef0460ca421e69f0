package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.VideoFinishBehavior

open class BackButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ZenteMexUi {
    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    private fun applyFinishVisibility() {
        // Hidden once playback has finished and the next video is about to follow.
        uiContext?.let {
            // Both values are read afresh on every callback, so either subscription firing
            // re-evaluates the pair rather than trusting the emitted value.
            val state = it.playerState.value
            val finishBehavior = it.finishBehavior.value
            visibility = if (state == ZenteMex.State.FINISHED &&
                    finishBehavior == VideoFinishBehavior.NEXT_VIDEO) {
                GONE
            } else {
                VISIBLE
            }
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Subscribing to both sources is needed because the button hides only when FINISHED and
        // NEXT_VIDEO hold together; a change in either one can flip visibility.
        uiContext.playerState.subscribe { applyFinishVisibility() }
        uiContext.finishBehavior.subscribe { applyFinishVisibility() }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // Once cleared, clicks stop notifying the dispatcher and visibility updates become no-ops.
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // The click is reported before the base handler runs, so the dispatcher sees it even if an
        // OnClickListener throws.
        uiContext?.eventDispatcher?.notifyClick(this, -1)
        return super.performClick()
    }
}
