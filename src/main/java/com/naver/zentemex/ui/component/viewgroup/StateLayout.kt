package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R

/**
 * Shows or hides itself by matching the current player and live state against bit masks set in
 * XML.
 */
open class StateLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ZenteMexUi, EventListener {
    var playerStateValue: Int
    var liveStateValue: Int

    init {
        // Masks are read only once, here. An absent attribute gives 0, which matches no state.
        val a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout)
        playerStateValue = a.getInteger(R.styleable.StateLayout_playerStateValue, 0)
        liveStateValue = a.getInteger(R.styleable.StateLayout_liveStateValue, 0)
        a.recycle()
    }

    companion object {
        /**
         * Each state gets its own power of two so a mask can combine several, e.g. liveStateValue
         * 3 covers BOOKED and STARTED.
         */
        private val liveStateMap = mapOf(
            LiveStatus.BOOKED to 1,
            LiveStatus.STARTED to 2,
            LiveStatus.STOPPED to 4,
            LiveStatus.ENDED to 8
        )

        /**
         * getValue throws for any state missing from these maps. A playerStateValue of 48 (16 or
         * 32) shows the view while PAUSED or PLAYING.
         */
        private val playerStateMap = mapOf(
            ZenteMex.State.IDLE to 1,
            ZenteMex.State.LOADING to 2,
            ZenteMex.State.LOADED to 4,
            ZenteMex.State.INITIAL_BUFFERING to 8,
            ZenteMex.State.PAUSED to 16,
            ZenteMex.State.PLAYING to 32,
            ZenteMex.State.BUFFERING to 64,
            ZenteMex.State.STOPPED to 128,
            ZenteMex.State.FINISHED to 256,
            ZenteMex.State.ERROR to 512
        )
    }

    override fun onAttach(uiContext: PrismUiContext) {
        // Visible only while the current state's flag is contained in the configured mask
        uiContext.playerState.subscribe { state ->
            visibility = if ((playerStateMap.getValue(state) or playerStateValue) == playerStateValue) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // A matching live status shows the view. A non-matching one hides it only when the player
        // state is also outside its mask, so either match keeps it visible here.
        uiContext.liveStatus.subscribe { model ->
            if ((liveStateMap.getValue(model.liveStatus) or liveStateValue) == liveStateValue) {
                visibility = View.VISIBLE
            } else if ((playerStateMap.getValue(uiContext.playerState.value) or playerStateValue) != playerStateValue) {
                visibility = View.GONE
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {}
}
