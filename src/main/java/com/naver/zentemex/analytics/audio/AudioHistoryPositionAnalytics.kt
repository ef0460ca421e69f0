package com.naver.zentemex.analytics.audio

import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.MediaApiAnalytics
import com.naver.zentemex.api.sendAudioHistoryPosition
import com.naver.zentemex.logger.debug
import com.naver.zentemex.logger.error
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.utils.runOrNull

/**
 * 오디오 재생위치 전송
 * 방법 :
 * 1. API url과 미디어 재생정보(callbackData)가 설정되어 있어야 전송
 * 2. 재생상태가 PLAYING, PAUSED, FINISHED로 바뀌거나 seek이 끝나거나 reset될 때 재생위치 전송
 * 2-1. 직전에 보낸 재생위치와 같으면 전송하지않음.
 * 3. 재생이 FINISHED되거나 재생위치가 duration 이상이면 재생위치를 duration으로 변경하고 재생완료로 전송
 * 4. 재생위치 전송 : 재생위치(ms)를 초로 변환하여 재생위치 전송API를 비동기로 호출
 */

class AudioHistoryPositionAnalytics : MediaApiAnalytics() {
    private val apiName = "AudioMediaApi@PlayHistoryPosition"
    override val detailKey = apiName

    private var lastPosition = 0L

    private fun sendLog(eventSnippet: EventSnippet) {
        if (url != null && detail?.callbackData
                        != null
        ) {
            // Playback counts as finished when the state is FINISHED or the position has reached
            // the duration, so an overshoot such as 185200 of 185000 ms is sent as a completed
            // play.
            val isFinished = (
                    eventSnippet.playerState == ZenteMex.State.FINISHED
                            || eventSnippet.currentPositionMs >= eventSnippet.durationMs
                    )
            val position = if (isFinished)
                eventSnippet.durationMs
            else
                eventSnippet.currentPositionMs
            // Skips a position equal to the last one sent, so repeated PAUSED and seek events at
            // one spot trigger a single call; negative positions are never sent.
            if (lastPosition != position && position >= 0) {
                // Recorded before the request, so a failed call is not retried for the same
                // position.
                lastPosition = position
                runOrNull {
                    // Milliseconds become fractional seconds, e.g. 61500 ms is sent as 61.5.
                    sendAudioHistoryPosition(
                            url!!, contentId, position / 1000.0,
                            isFinished, detail!!.callbackData!!
                    )
                            .subscribe({}, { err ->
                                debug(TAG, "sendLog : error = $err")
                            })
                }

            }
        } else {
            debug(
                    TAG, "sendApi: invalid arguments apiUrl = $url" +
                    " callbackData = ${detail?.callbackData}"
            )
        }
    }

    override fun onPlayerStateChanged(
            eventSnippet: EventSnippet,
            state: ZenteMex.State,
            exception: ZenteMexException?
    ) {
        super.onPlayerStateChanged(eventSnippet, state, exception)
        when (state) {
            ZenteMex.State.PLAYING, ZenteMex.State.PAUSED, ZenteMex.State.FINISHED -> {
                error(TAG, "onPlayerStateChanged : state = $state")
                sendLog(eventSnippet)
            }
            else -> {
            }
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
        sendLog(eventSnippet)
        // Cleared only after the final send, so the position at reset is still reported and the
        // next media can send any position, including one equal to the old one.
        lastPosition = 0L
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        super.onSeekFinished(eventSnippet, position)
        sendLog(eventSnippet)
    }

    companion object {
        private const val TAG = "AudioHistoryPositionAnalytics"
    }
}
