package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageButton

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.fadeVisibility

import java.util.HashMap

open class SoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ZenteMexUi {

    companion object {
        private const val HIDE_DELAY_MS = 3000L
    }

    init {
        isClickable = true
    }

    var uiContext: PrismUiContext? = null

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.playerState.subscribe { playbackState ->
            if (playbackState == ZenteMex.State.FINISHED) {
                // When playback finishes, a pending auto-hide is cancelled so the button's state
                // is left as it is at the end.
                removeCallbacks(soundButtonHideRunnable)
            }
        }
        // When muted and playback is not finished, any pending auto-hide is cancelled and the
        // button fades in. It stays visible while muted. When unmuted, a visible button fades out.
        uiContext.muted.subscribe { isMuted ->
            if (isMuted &&
                uiContext.playerState.value != ZenteMex.State.FINISHED) {
                removeCallbacks(soundButtonHideRunnable)
                fadeVisibility(
                    View.VISIBLE,
                    if (uiContext.enabled && visibility != View.VISIBLE) uiContext.controlHideDelay else 0L
                )
            } else {
                if (visibility == View.VISIBLE) {
                    fadeVisibility(
                        View.GONE,
                        if (uiContext.enabled) uiContext.controlHideDelay else 0L
                    )
                }
            }
        }
        // Activated only when the player volume is exactly 1. A null player leaves the button not
        // activated.
        isActivated = uiContext.player?.volume == 1F
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.visibility = View.GONE
        removeCallbacks(soundButtonHideRunnable)
        this.uiContext = null
    }

    fun show() {
        removeCallbacks(soundButtonHideRunnable)
        visibility = View.VISIBLE
        // Shows the button for 3000 ms, then the hide runnable fades it out. Earlier pending hides
        // are removed first so that only one timer is running.
        postDelayed(soundButtonHideRunnable, HIDE_DELAY_MS)
    }

    val soundButtonHideRunnable = object : Runnable {
        override fun run() {
            if (visibility == View.VISIBLE) {
                this@SoundButton.fadeVisibility(
                    View.GONE,
                    uiContext?.controlHideDelay ?: 0L
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hides the button and drops pending callbacks when it leaves the window, so the runnable
        // cannot fire on a detached view.
        this.visibility = View.GONE
        removeCallbacks(soundButtonHideRunnable)
    }

    override fun performClick(): Boolean {
        removeCallbacks(soundButtonHideRunnable)
        uiContext?.let {
            // Re-arms the auto-hide only when mute is known to be false. A null or true value
            // keeps the button shown.
            if (it.muted.value == false) {
                postDelayed(soundButtonHideRunnable, HIDE_DELAY_MS)
            }
        }
        // Reports the click to the dispatcher with the -8 identifier before the default click
        // handling.
        uiContext?.eventDispatcher?.notifyClick(this, -8)
        return super.performClick()
    }

    private var viewCacheMap: HashMap<Int, View>? = null

    open fun clearViewCache() {
        viewCacheMap?.clear()
    }

    open fun findCachedView(@IdRes id: Int): View? {
        val target: HashMap<Int, View> = viewCacheMap ?: HashMap<Int, View>().apply {
            viewCacheMap = this
        }
        var view = target[id]
        if (view == null) {
            view = findViewById(id)
            target[id] = view
        }
        return view
    }

}
