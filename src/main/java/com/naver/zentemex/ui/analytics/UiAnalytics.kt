package com.naver.zentemex.ui.analytics

import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.component.DoubleTapAction
import com.naver.zentemex.ui.listener.ClickEvent
import com.naver.zentemex.ui.listener.NextButtonType
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.listener.UiEventListener

import java.lang.ref.WeakReference

internal class UiAnalytics(player: ZenteMex) : UiEventListener {

    /**
     * Held weakly so this listener does not keep the player reachable after it is released.
     */
    private val playerRef = WeakReference(player)

    /**
     * Every event overwrites the same single property, so only the latest UI event is kept.
     */
    private fun sendEvent(event: String) = setProperty("zentemex.ui.event", event)

    private fun setProperty(name: String, value: Any?) {
        AnalyticsProperties.propertiesOf(playerRef.get())
            .putProperty(name, value)
    }

    // double-tap
    override fun onDoubleTapSeek(
        doubleTapAction: DoubleTapAction,
        horizontalOffset: Float,
        seekTimeSecond: Int
    ) = sendEvent("double_tap")

    // control events
    override fun onReplayButtonClick(fromClick: Boolean, replyButtonType: ReplayButtonType) = sendEvent("replay")
    /**
     * Modes 0 to 3 get names; any other mode is reported by its number, e.g. 5 becomes "scale.5".
     */
    override fun onScaleModeChanged(scaleMode: Int) = sendEvent(
        when (scaleMode) {
            0 -> "scale.fit"
            1 -> "scale.fill"
            2 -> "scale.zoom"
            3 -> "scale.square"
            else -> "scale.$scaleMode"
        }
    )

    override fun onPlayButtonClick(fromClick: Boolean) = sendEvent("prev")
    /**
     * Click types not listed here (e.g. -4 or -12) return before sending, so they record nothing.
     */
    override fun onClick(event: ClickEvent) {
        sendEvent(
            "click." + when (event.type) {
                -1 -> "back"
                -2 -> "full_screen"
                -3 -> "option"
                -5 -> "pip"
                -6 -> "replay.cancel"
                -7 -> "repeat"
                -8 -> "sound"
                -9 -> "ad.more"
                -10 -> "close"
                -11 -> "play.pause"
                -13 -> "related.list"
                -14 -> "related.item"
                -15 -> "audio_only"
                -16 -> "cast"
                else -> return
            }
        )
    }

    /**
     * Only entering zoom is recorded; leaving zoom sends nothing.
     */
    override fun onZoomingChanged(isZooming: Boolean) = if (isZooming) sendEvent("hover") else Unit
    override fun onNextButtonClick(fromClick: Boolean, nextButtonType: NextButtonType) = sendEvent("next")
    override fun onPlayerReset() = sendEvent("tracking")
}
