package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.listener.UiEventListener

open class AnimationPlayControlButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(
    context,
    attrs,
    defStyleAttr
), ZenteMexUi, UiEventListener {
    private var uiContext: PrismUiContext? = null

    // set by a click so the following state change does not animate again
    private var clickPending: Boolean = false

    /**
     * In each pair, first is used when isPlay is true and second otherwise.
     */
    private val pauseAnimations = "zentemex_pause_to_play_animation_icon.json" to "zentemex_pause_animation_icon.json"
    private val stopAnimations = "zentemex_stop_to_play_animation_icon.json" to "zentemex_stop_animation_icon.json"
    private var currentAnimations = pauseAnimations

    /**
     * State-driven calls pass speed 0; clicks use the default 1.
     */
    private fun startAnimation(isPlay: Boolean, speed: Float = 1f) {
        setAnimation(if (isPlay) currentAnimations.first else currentAnimations.second)

        cancelAnimation()

        setSpeed(speed)

        playAnimation()
    }

    init {
        isClickable = true
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        // Buffering returns null so the subscriber skips it entirely. Other unlisted states keep
        // the current selection.
        fun getIsPlay(state: ZenteMex.State): Boolean? = when (state) {
            ZenteMex.State.PLAYING -> true
            ZenteMex.State.PAUSED -> false
            ZenteMex.State.BUFFERING -> null
            else -> isSelected
        }

        // Selected means playing. It is set at attach so the first state update does not animate.
        isSelected = uiContext.player?.state == ZenteMex.State.PLAYING
        uiContext.streamType.combineSubscribe(uiContext.lowLatency) { (it, lowLatency) ->
            val ad = uiContext.hasAd.value && !lowLatency && it == StreamType.CONTENT
            if (isActivated != ad) isActivated = ad
            currentAnimations = if (ad) stopAnimations else pauseAnimations
            setImageResource(R.drawable.f5)
        }
        uiContext.playerState.subscribe {
            getIsPlay(it)?.also { isPlay ->
                if (isPlay != isSelected && !clickPending) {
                    startAnimation(!isSelected, 0f)
                }

                isSelected = isPlay
                clickPending = false
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
        isSelected = false
    }

    override fun performClick(): Boolean {
        // -11: play/pause click
        uiContext?.eventDispatcher?.notifyClick(this, -11)
        clickPending = true
        setImageDrawable(null)
        // Buffering is treated as playing, so a click during it pauses.
        if (uiContext?.playerState?.value == ZenteMex.State.BUFFERING) {
            isSelected = true
        }
        startAnimation(isSelected)
        if (isSelected) {
            uiContext?.player?.pause()
        } else {
            // IDLE turns the click into a replay request instead of play().
            if (uiContext?.playerState?.value == ZenteMex.State.IDLE) {
                uiContext?.replaying?.value = true
                uiContext?.dispatchEvent { onReplayButtonClick(true, ReplayButtonType.REPLAY) }
            } else {
                uiContext?.player?.play()
            }
        }
        return super.performClick()
    }
}
