package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.UiEventListener

open class BufferingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener {

    companion object {
        private const val DEFAULT_OFFSET_MS = 1000
    }

    private var uiContext: PrismUiContext? = null

    private var showing: Boolean = false

    private var suppressed: Boolean = false

    var offsetMs: Int = DEFAULT_OFFSET_MS

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BufferingLayout).apply {
            if (hasValue(R.styleable.BufferingLayout_offsetMs)) {
                offsetMs = getInt(R.styleable.BufferingLayout_offsetMs, DEFAULT_OFFSET_MS)
            }
            recycle()
        }
    }

    /**
     * When canBeLazy is true the view appears after offsetMs; otherwise after 50 ms. The view
     * shows while an ad is skippable or the player is buffering, unless suppressed by a reset.
     */
    private fun determineShowOrNot(canBeLazy: Boolean = false) {
        uiContext?.run {
            if (!suppressed && (adSkippable.value || playerState.value == ZenteMex.State.BUFFERING)) {
                show(!canBeLazy)
            } else {
                hide()
            }
        }

    }

    private fun hide() {
        if (!showing) {
            return
        }
        showing = false
        removeCallbacks(showRunnable)
        visibility = View.GONE
        uiContext?.run {
            fullscreen.value = false
        }
    }

    /**
     * Runs after the delay and does nothing if hide() cleared showing in the meantime, so a short
     * buffering spell never flashes the view.
     */
    private val showRunnable = object : Runnable {
        override fun run() {
            if (showing) {
                visibility = View.VISIBLE
                uiContext?.run {
                    fullscreen.value = true
                }
            }
        }
    }

    private fun show(now: Boolean = false) {
        // A pending or visible show is never restarted, so repeated buffering events do not push
        // the delay back.
        if (showing) return
        showing = true
        // The delay is at least 1 ms, so an offsetMs of 0 or below still posts instead of running
        // at once.
        postDelayed(showRunnable, if (now) 50.toLong() else offsetMs.toLong().coerceAtLeast(1))
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Sets showing from the current visibility so that hide() works on a view that starts
        // visible.
        showing = visibility == VISIBLE
        // Only a BUFFERING state takes the lazy delay; other states decide at once.
        uiContext.playerState.subscribe { determineShowOrNot(it == ZenteMex.State.BUFFERING) }
        uiContext.adSkippable.subscribe(takeCurrentValue = true) { determineShowOrNot(false) }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
        hide()
    }

    override fun onControlsShown() {
        this.suppressed = false
        determineShowOrNot(false)
    }

    override fun onPlayerReset() {
        this.suppressed = true
        determineShowOrNot(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending show so it cannot run on a view that has left the window.
        removeCallbacks(showRunnable)
    }
}
