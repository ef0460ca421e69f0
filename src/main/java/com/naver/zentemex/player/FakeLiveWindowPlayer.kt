package com.naver.zentemex.player

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Wraps a player so content longer than the threshold is shown as a live window that grows from
 * durationRange.first up to durationRange.last.
 */
class FakeLiveWindowPlayer(
    private val player: Player,
    private val durationRange: LongRange = 120 * 1000L..120 * 1000L // [2분, 2분]
) : Player by player {
    companion object {
        private val liveWindowThresholdMs = TimeUnit.MINUTES.toMillis(5)
        val liveWindowThreshold get() = liveWindowThresholdMs
    }

    /** 보여지는 재생 시간은 전체 duration에서 윈도우 덕션을 뺀 만큼 준다. */
    private val durationOffset: Long
        get() = player.duration - duration

    /** 듀레이션은 너무 길면 가상 라이브 재생 */
    private val isFakeLive
        get() = !isLoading && player.duration > liveWindowThresholdMs

    private var liveStartTimeMs: Long = 0L

    /**
     * With the default range the window stays fixed at 120000 ms; a wider range grows by elapsed
     * real time since prepare, e.g. first 60000 after 30 s gives 90000.
     */
    override val duration: Long
        get() = when {
            isFakeLive -> when (liveStartTimeMs) {
                0L -> durationRange.first
                else -> (durationRange.first + (SystemClock.elapsedRealtime() - liveStartTimeMs))
                    .coerceAtMost(durationRange.last)
            }
            else -> player.duration
        }

    /**
     * Shifts the wrapped position so the end of the real content lines up with the end of the
     * window.
     */
    override val currentPosition: Long
        get() = player.currentPosition - durationOffset

    override var playerEventListener: ((PlayerEvent) -> Unit)? = null

    override var analyticsListener: ((AnalyticsEvent) -> Unit)? = null

    override fun seekTo(positionMs: Long) {
        // Window positions are mapped back onto the full duration by adding the offset;
        // Long.MAX_VALUE is left alone so it still means the end.
        val seekPositionTimeMs = when (isFakeLive) {
            true -> when {
                // Long.MAX_VALUE is passed through as is
                positionMs != Long.MAX_VALUE -> positionMs + durationOffset
                else -> positionMs
            }
            else -> positionMs
        }
        player.seekTo(seekPositionTimeMs)
    }

    init {
        // Replaces the wrapped player's listener, so outside listeners must be set on this wrapper
        // to receive translated events.
        player.playerEventListener = { event ->
            val delegatedEvent = when (event) {
                is PlayerEvent.StateChanged -> {
                    when {
                        // start the live window clock once prepared
                        event.state.isPrepared -> {
                            // Only the first prepared state starts the clock, so repeated prepared
                            // states do not restart window growth.
                            if (liveStartTimeMs == 0L) liveStartTimeMs = SystemClock.elapsedRealtime()
                        }
                        // otherwise reset it
                        else -> liveStartTimeMs = 0L
                    }
                    event
                }

                is PlayerEvent.SeekStart -> PlayerEvent.SeekStart(
                    position = event.position - durationOffset,
                    lastPosition = event.lastPosition - durationOffset
                )
                is PlayerEvent.SeekFinished -> PlayerEvent.SeekFinished(event.position - durationOffset)

                else -> event
            }
            playerEventListener?.invoke(delegatedEvent)
        }
        player.analyticsListener = { analyticsListener?.invoke(it) }
    }
}
