package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.ReplayButtonType

open class PlayControlButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ZenteMexUi {

    init {
        isClickable = true
    }

    private var uiContext: PrismUiContext? = null

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        val player = uiContext.player
        // Initial selection reflects the current state, since subscribers may only see later
        // changes.
        isSelected = player?.state == ZenteMex.State.PLAYING
        uiContext.playerState.subscribe { state ->
            isSelected = when (state) {
                ZenteMex.State.PLAYING -> true
                ZenteMex.State.PAUSED -> false
                else -> isSelected
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        uiContext?.eventDispatcher?.notifyClick(this, -11)
        // Selected means playing, so a click pauses. Otherwise IDLE is treated as finished
        // playback and starts a replay instead of play().
        if (isSelected) {
            uiContext?.player?.pause()
        } else {
            if (uiContext?.playerState?.value == ZenteMex.State.IDLE) {
                // The replaying flag is set before listeners get onReplayButtonClick, so they can
                // observe it.
                uiContext?.replaying?.value = true
                uiContext?.dispatchEvent { onReplayButtonClick(true, ReplayButtonType.REPLAY) }
            } else {
                uiContext?.player?.play()
            }
        }
        return super.performClick()
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!![id] ?: run { findViewById<View>(id)?.also { viewCache!![id] = it } }
    }
}
