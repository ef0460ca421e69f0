package com.naver.zentemex.player

import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol

object LowLatencyDashPredicate : (MediaStream) -> Boolean {
    override fun invoke(mediaStream: MediaStream) = isLowLatencyDash(mediaStream)

    /**
     * Both conditions are required: the DASH protocol and the low-latency flag.
     */
    private fun isLowLatencyDash(mediaStream: MediaStream) =
            mediaStream.protocol == MediaStreamProtocol.DASH && mediaStream.isLowLatency
}
