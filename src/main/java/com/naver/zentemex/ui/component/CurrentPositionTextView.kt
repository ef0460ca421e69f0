package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.extensions.setTextIfChanged
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.utils.MediaTimeFormatter

/**
 * Text view showing the playback position, recolored by stream type and hidden for some live and
 * cast states.
 */
class CurrentPositionTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
        ZenteMexUi, UiEventListener {

    private var uiContext: PrismUiContext? = null
    private var color = ContextCompat.getColor(context, StreamType.CONTENT.primaryColor)
    private val timeFormatter = MediaTimeFormatter()

    private var hideOnAd = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CurrentPositionTextView).apply {
            color = getColor(R.styleable.CurrentPositionTextView_textColor, color)
            hideOnAd = getBoolean(R.styleable.CurrentPositionTextView_hideOnAd, hideOnAd)
            recycle()
        }
    }

    private fun computeHidden(context: PrismUiContext): Boolean {
        // Hidden when neither cast seeking nor casting is available, or on low latency unless
        // hideOnAd is set.
        return (!context.castSeekable.value && !context.castable.value) || (context.lowLatency.value && !hideOnAd)
    }

    override fun onAttach(context: PrismUiContext) {
        this.uiContext = context

        context.streamType.combineSubscribe(context.playerState) { (type, state) ->
            visibility = if (type != StreamType.AD && computeHidden(context)) View.GONE else View.VISIBLE
            if (state == ZenteMex.State.FINISHED) {
                // On FINISHED the text shows the player's liveOffset, or zero when no player is
                // attached.
                setTextIfChanged(timeFormatter.formatPlaybackTime(context.player?.liveOffset ?: 0))
                setTextColor(if (type == StreamType.OUT_STREAM_AD) ContextCompat.getColor(this.context, type.primaryColor) else color)
            } else {
                // Only CONTENT uses the configured color; every other stream type uses its own
                // primary color.
                setTextColor(if (type == StreamType.CONTENT) color else ContextCompat.getColor(this.context, type.primaryColor))
            }
        }
    }

    override fun onDetach(context: PrismUiContext) {
        uiContext = null
    }

    override fun onPlaybackProgress(current: Long, max: Long) {
        // Progress is ignored while detached or before a player exists or is prepared.
        if (uiContext != null && uiContext?.player != null) {
            val player = uiContext!!.player!!
            if (!player.isPrepared) {
                return
            }
            // With low latency and hideOnAd, availableDuration is shown instead of the reported
            // current position.
            setTextIfChanged(timeFormatter.formatPlaybackTime(if (uiContext?.lowLatency?.value == true && hideOnAd) player.availableDuration else current))
        }
    }
}
