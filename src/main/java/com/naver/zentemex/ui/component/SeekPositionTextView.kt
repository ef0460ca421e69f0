package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.component.multiview.MultiViewLayout
import com.naver.zentemex.ui.extensions.setTextIfChanged
import com.naver.zentemex.ui.listener.ClickEvent
import com.naver.zentemex.ui.listener.NextButtonType
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.utils.MediaTimeFormatter
import java.util.Locale

open class SeekPositionTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener {
    private val timeFormatter = MediaTimeFormatter()
    private var uiContext: PrismUiContext? = null

    private var enabledOverride = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SeekPositionTextView).run {
            enabledOverride = getBoolean(R.styleable.SeekPositionTextView_enabledOverride, enabledOverride)
            recycle()
        }
    }

    private fun updateTime(position: Int, isInitial: Boolean) {
        // Disabled views keep their last text and visibility, so the time shown while a thumbnail
        // preview is active is never overwritten.
        if (!isEnabled) return
        val uiContext = uiContext ?: return
        var showPosition = position.toLong()
        val showDuration = uiContext.player?.duration ?: 0L

        // In low latency mode the remaining time up to the end is shown instead.
        if (uiContext.lowLatency.value) {
            // Remaining time is the duration, capped at maxDuration, minus the position, floored
            // at zero. For example, a duration of 60000 with position 45000 shows 15000; a
            // position past the end shows zero instead of a negative time.
            showPosition = (showDuration.coerceAtMost(uiContext.maxDuration) - showPosition)
                    .coerceAtLeast(0L)
        }

        // The initial progress report fills in the text without revealing the view; only a real
        // progress change makes it visible.
        if (!isInitial) {
            visibility = View.VISIBLE
        }

        val timeText =
            if (uiContext.lowLatency.value) String.format(
                Locale.US,
                "-%s",
                timeFormatter.formatPlaybackTime(showPosition)
            )
            else timeFormatter.formatPlaybackTime(showPosition)
        // Progress callbacks arrive often, so the text is set only when it differs.
        this.setTextIfChanged(timeText)
    }

    override fun onSeekProgressChanged(
        seekBar: SeekBar,
        position: Int,
        fromUser: Boolean,
        isInitial: Boolean
    ) {
        updateTime(position, isInitial)
    }

    override fun onDrawingSeekProgress(
        drawingSeekBar: DrawingSeekProgressBar,
        position: Int,
        isInitial: Boolean
    ) {
        updateTime(position, isInitial)
    }


    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // The view is hidden once playback finishes and only reappears on the next non-initial
        // progress update.
        uiContext.playerState.subscribe(false) {
            if (it == ZenteMex.State.FINISHED) {
                this.visibility = View.GONE
            }
        }
        // Enabled only when no thumbnail preview is available, unless overridden by the attribute.
        uiContext.sprites.combineSubscribe(uiContext.liveThumbnails) { (sprites, liveThumbnails) ->
            isEnabled = (sprites.isNullOrEmpty() || sprites[0].urls
                .isEmpty()) && liveThumbnails.isNullOrEmpty() || enabledOverride
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        visibility = View.GONE
        this.uiContext = null
    }

    override fun onControlsShown() {
        // INVISIBLE keeps the view's layout space while the controls are showing, unlike the GONE
        // used on finish and detach.
        visibility = View.INVISIBLE
    }
}
