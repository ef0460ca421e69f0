package com.naver.zentemex.live

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.peakBitrate
import com.naver.zentemex.player.videoTrackGroup

/**
 * Default implementation of [LiveTrafficStrategy]
 **/
class DefaultLiveTrafficStrategy : LiveTrafficStrategy {
    companion object {
        val DEFAULT = DefaultLiveTrafficStrategy()
    }

    override fun onThrottlingRequired(player: ZenteMex, maxBitrate: Long) {
        // Only a fixed track is replaced: the adaptive track is chosen if there is one, else the
        // highest bitrate not above maxBitrate.
        if (player.videoTrack?.isAdaptive == false) {
            val bestTrack = player.videoTrackGroup?.trackList?.firstOrNull { it.isAdaptive }
                    ?: player.videoTrackGroup?.trackList
                            ?.filter { it.bitrate <= maxBitrate }
                            ?.maxByOrNull { it.bitrate }

            // If no track qualifies, the current track is kept and only the peak bitrate is
            // capped.
            if (bestTrack != null) {
                player.videoTrack = bestTrack
            }
        }

        player.peakBitrate = maxBitrate
    }

    override fun onThrottlingRecommended(player: ZenteMex, maxBitrate: Long) {
        player.peakBitrate = maxBitrate
    }

    override fun onBackToNormal(player: ZenteMex) {
        // -1 is passed to remove the cap set by throttling.
        player.peakBitrate = -1
    }
}
