package com.naver.zentemex.player.cast.googlecast

import android.content.Context
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.getLocalIpAddress

/**
 * [Player.Factory] for [GoogleCastPlayer]
 */
class GoogleCastPlayerFactory @JvmOverloads constructor(
        private val context: Context,
        private val styledMediaReceiver: Boolean = true,
        private val exclusiveHlsMediaTags: Array<String>? = arrayOf(DEFAULT_HLS_TAG)) : Player.Factory {

    companion object {
        private const val DEFAULT_HLS_TAG = "#EXT-X-DATERANGE:ID"
    }

    // wraps the player in a proxy when a network address and exclusive HLS tags are available
    private fun createProxyPlayer(): Player {
        val address = getLocalIpAddress()
        if (address != null && address.isNotEmpty()) {
            if (exclusiveHlsMediaTags != null && exclusiveHlsMediaTags.isNotEmpty()) {
                return GoogleCastProxy(context, GoogleCastPlayer(context), address, exclusiveHlsMediaTags)
            }
        }
        return GoogleCastPlayer(context)
    }

    override fun createPlayer(): Player {
        // Goes through the source variant with null, so both creation paths build the same player.
        return createPlayerForSource(null)
    }

    override fun createPlayerForSource(mediaStreamSource: MediaStreamSource?): Player {
        // Always builds a plain GoogleCastPlayer with the styled-receiver flag; the source, the
        // proxy path and the HLS tags play no part here.
        return GoogleCastPlayer(context, styledMediaReceiver)
    }
}
