package com.naver.zentemex.ui.component.advertise

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdEvent.AdEventType.HIDE_AD_BREAK_NOTICE

open class BlackOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), EventListener {

    companion object {
        private const val FADE_DURATION_MS = 3000L
    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            // When the ad break notice hides, the view is made visible and fades in from
            // transparent to opaque over FADE_DURATION_MS.
            HIDE_AD_BREAK_NOTICE -> ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f)?.let { animator ->
                visibility = VISIBLE
                animator.run {
                    duration = FADE_DURATION_MS
                    start()
                }
            }
            else -> {}
        }
    }

    /**
     * The view is hidden again once the first frame has rendered, so the fade only covers the gap
     * before content appears.
     */
    override fun onRenderedFirstFrame() {
        visibility = GONE
    }
}
