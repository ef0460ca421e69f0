package com.naver.zentemex.live

import com.naver.zentemex.player.ZenteMex

/**
 * How a player reacts to the live server's traffic control: the server may require or
 * recommend a bitrate ceiling, or lift it again.
 */
interface LiveTrafficStrategy {
    fun onThrottlingRequired(player: ZenteMex, maxBitrate: Long)
    fun onThrottlingRecommended(player: ZenteMex, maxBitrate: Long)
    fun onBackToNormal(player: ZenteMex)
}
