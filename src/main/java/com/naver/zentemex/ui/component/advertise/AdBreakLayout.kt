package com.naver.zentemex.ui.component.advertise

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.naver.zentemex.ui.R
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.extensions.translateY
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.ui.utils.dpToPx

/**
 * Shows the ad-break notice. Visibility follows ad events, playback start and the shared controls
 * state.
 */
open class AdBreakLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi, EventListener,
    UiEventListener {

    /** 설정목록 펼쳐질 때 함께 위치 이동 애니메이션 처리한다 */
    var translateByOverlay = true

    /** 설정목록 이동 애니메이션 offset */
    private var translationOffset =
        resources.displayMetrics.dpToPx(20.0f)

    private var uiContext: PrismUiContext? = null

    init {
        // XML attributes override the defaults above; the typed array must be recycled once read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdBreakLayout)
        translateByOverlay = array.getBoolean(R.styleable.AdBreakLayout_translateByOverlay, translateByOverlay)
        translationOffset = array.getDimensionPixelOffset(R.styleable.AdBreakLayout_translationOffset, translationOffset)
        array.recycle()
    }

    private fun hide() {
        visibility = View.GONE
        // Hiding the notice also reports the controls as hidden to the shared context.
        uiContext?.controlsVisible?.value = false
    }

    private fun updateVisibility(uiContext: PrismUiContext) {
        // Visibility changes only while controls are shown; otherwise the current state is kept.
        if (uiContext.controlsVisible.value) {
            if (uiContext.player?.isContentPlaying == true) {
                hide()
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    private fun fadeIn() {
        // With no attached context, this is treated as muted.
        val muted = uiContext?.muted?.value ?: true
        translateY(muted, translationOffset.toFloat(), 0L)
        val animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
        animator?.apply {
            visibility = View.VISIBLE
            duration = 1000
            start()
            uiContext?.controlsVisible?.value = true
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        updateVisibility(uiContext)
        uiContext.streamType.subscribe { streamType ->
            when (streamType) {
                // Other stream types leave the notice as it is.
                StreamType.AD -> hide()
                else -> {
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
        // The context is cleared first, so the shared controls state is left unchanged here.
        visibility = View.GONE
    }

    override fun onSettingsVisibilityChanged(visible: Boolean) {
        // A hidden notice is never shifted.
        if (visibility == View.VISIBLE && translateByOverlay) {
            translateY(visible, translationOffset.toFloat(), OVERLAY_ANIM_DURATION)
        }
    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.SHOW_AD_BREAK_NOTICE -> {
                fadeIn()
            }
            AdEvent.AdEventType.HIDE_AD_BREAK_NOTICE -> {
                // The notice stays up for 2000 ms after the hide event before it is hidden.
                postDelayed({
                    hide()
                }, 2000L)
            }
            else -> {

            }
        }
    }

    override fun onPlayStarted() {
        hide()
    }

    companion object {
        private const val OVERLAY_ANIM_DURATION = 200L
    }
}
