package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.component.advertise.AdProgressBar
import kotlin.jvm.JvmOverloads

class PipAdProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AdProgressBar(context, attrs, defStyleAttr) {

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Only a paused player is read on attach, so the bar shows where the ad stopped without
        // waiting for the next playback update.
        if (uiContext.playerState.peekValue == ZenteMex.State.PAUSED) {
            uiContext.player?.let {
                max = it.duration.toInt()
                secondaryProgress = it.bufferedPosition.toInt()
                progress = it.currentPosition.toInt()
            }
        }
        uiContext.volume.combineSubscribe(uiContext.playerState) { (volume, state) ->
            visibility = when (uiContext.streamType.value) {
                StreamType.AD -> {
                    when {
                        // Volume is compared as BigDecimal of the float; below 1 the bar stays
                        // visible, at 1 or above it is visible only when not muted.
                        volume.toBigDecimal() >= 1F.toBigDecimal() -> uiContext.muted.value.not()
                        else -> true
                    }.apply { if (this) dispatchState(state) }.let { if (it) VISIBLE else GONE }
                }
                else -> {
                    // Outside an ad the bar is always hidden and the stop/finish handling below is
                    // skipped.
                    visibility = GONE
                    return@combineSubscribe
                }
            }
            when (state) {
                // A stopped or finished player clears the progress so the next ad starts from
                // zero.
                ZenteMex.State.STOPPED, ZenteMex.State.FINISHED -> {
                    resetProgress()
                    hide()
                }
                else -> {}
            }
        }
    }

    private fun dispatchState(state: ZenteMex.State) {
        when (state) {
            ZenteMex.State.PLAYING -> show()
            else -> {}
        }
    }

    // Visibility changes only apply at full volume.
    override fun onSettingsVisibilityChanged(visible: Boolean) {
        // Equality with exactly 1 is required, so a null context or volume also blocks the change.
        if (uiContext?.volume?.value?.toBigDecimal() == 1F.toBigDecimal()) {
            super.onSettingsVisibilityChanged(visible)
        }
    }
}
