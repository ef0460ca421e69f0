package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.extensions.setTextIfChanged
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.utils.MediaTimeFormatter

/**
 * Shows the media duration, taken from playback progress while prepared and from the player's live
 * offset once playback finishes.
 */
class DurationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener {

    private var uiContext: PrismUiContext? = null

    private val formatter = MediaTimeFormatter()

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.streamType.combineSubscribe(uiContext.playerState) { (streamType, state) ->
            // 광고가 아닐 때, CastSeekable 과 Castable 이 모두 없거나 LowLatency 이면 감추기
            isVisible = streamType == StreamType.AD || !isHidden(uiContext)

            if (state == ZenteMex.State.FINISHED) {
                // On FINISHED the live offset replaces the duration, and 0 is shown when no player
                // is attached.
                setTextIfChanged(formatter.formatPlaybackTime(uiContext.player?.liveOffset ?: 0L))
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onPlaybackProgress(currentPosition: Long, duration: Long) {
        // Progress before the player is prepared is ignored, and so is progress after detach,
        // since uiContext is null then.
        uiContext?.player?.takeIf { it.isPrepared }?.let {
            setTextIfChanged(formatter.formatPlaybackTime(duration))
        }
    }

    /**
     * True when neither cast flag is set, or whenever low latency is on.
     */
    private fun isHidden(uiContext: PrismUiContext) = !(uiContext.castSeekable.value || uiContext.castable.value) || uiContext.lowLatency.value
}
