package com.naver.zentemex.ui.component

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType

/**
 * 컨텐츠(본편)가 선택된 이후에는 첫 번째 영상 재생 시점에 일시 중지 및 노출
 */
class VrDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi, EventListener {

    companion object {
        private const val AUTO_HIDE_DELAY_MS = 3000L
    }

    private var uiContext: PrismUiContext? = null
    private var shownAtMillis: Long = 0
    private var hasWindowFocus: Boolean = false
    private val autoHideTask = Runnable {
        hideView()
    }
    private var shouldShow = false

    init {
        LayoutInflater.from(context).inflate(R.layout.vr_description_view, this)
        isClickable = true
    }

    override fun performClick(): Boolean {
        // Cancels the pending auto-hide so hideView and play do not run a second time.
        removeCallbacks(autoHideTask)
        hideView()
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        this.hasWindowFocus = hasWindowFocus

        if (hasWindowFocus) {
            if (visibility == VISIBLE) {
                uiContext?.player?.pause()
                // While unfocused, shownAtMillis holds the time already shown, so only the rest of
                // the 3000 ms is waited. Shown at 10000, unfocused at 11200 (holds 1200),
                // refocused at 20000: hides after 1800 ms.
                postDelayed(autoHideTask, AUTO_HIDE_DELAY_MS - shownAtMillis)
                // Back-dates the start so a later focus loss measures total visible time again.
                shownAtMillis = SystemClock.elapsedRealtime() - shownAtMillis
            }
        } else {
            if (!hasWindowFocus) {
                removeCallbacks(autoHideTask)
                // Stops the countdown and keeps the elapsed time for the next refocus.
                shownAtMillis = SystemClock.elapsedRealtime() - shownAtMillis
            }
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        uiContext.playerState.subscribe { state ->
            if (state == ZenteMex.State.IDLE || state == ZenteMex.State.LOADING) {
                // Hides without calling play, so playback stays as it is.
                hideView(false)
            }
        }
        uiContext.replaying.subscribe {
            if (it) {
                hideView(false)
            }
        }
        uiContext.streamType.subscribe { streamType ->
            if (streamType == StreamType.CONTENT) {
                shouldShow = true
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        hideView(false)
        this.uiContext = null
    }

    override fun onRenderedFirstFrame() {
        if (uiContext?.player?.isContentPlaying == true) {
            return
        }

        if (shouldShow) {
            // Cleared so the view appears once per switch to CONTENT.
            shouldShow = false
            showView()
        }
    }

    /** private functions */

    private fun showView() {
        // Shows only while loading is true; with no context or no loading value it stays hidden.
        val isLoading = uiContext?.loading?.peekValue ?: return
        if (!isLoading) {
            return
        }

        uiContext?.player?.pause()
        visibility = View.VISIBLE
        shownAtMillis = if (hasWindowFocus) {
            postDelayed(autoHideTask, AUTO_HIDE_DELAY_MS)
            SystemClock.elapsedRealtime()
        } else {
            0
        }

        uiContext?.adPlaying?.value = true
    }

    private fun hideView(isAutoResume: Boolean = true) {
        this.visibility = View.GONE
        this.shownAtMillis = 0

        uiContext?.adPlaying?.value = false
        if (isAutoResume) {
            uiContext?.player?.play()
        }
    }
}
