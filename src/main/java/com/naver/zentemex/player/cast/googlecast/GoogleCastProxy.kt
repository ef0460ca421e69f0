package com.naver.zentemex.player.cast.googlecast

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.proxy.ProxyPlayer
import com.naver.zentemex.player.upstream.createMediaSourceFactory
import com.naver.zentemex.security.SecureHlsDrm

/**
 * A proxy player used for Google Cast; live streams go through the proxy data sources, other
 * streams go straight to the wrapped player.
 */
class GoogleCastProxy(
    context: Context,
    player: Player,
    domain: String,
    private val exclusiveHlsMediaTags: Array<String>? = null,
) : ProxyPlayer(context, player, domain) {
    /**
     * Same as the default factory, except that HLS media tags in exclusiveHlsMediaTags are passed
     * on to be left out of proxied playlists.
     */
    override fun createProxyDataSourceFactory(
        context: Context,
        mediaStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        bandwidthMeter: DefaultBandwidthMeter,
        selectedStream: MediaStream,
        cacheKey: String?,
        multiTrackId: () -> String?,
        secureHlsDrm: SecureHlsDrm?,
        embeddingSubtitle: Boolean
    ): DataSource.Factory = createMediaSourceFactory(
        context,
        mediaStreamSource,
        playbackParams,
        bandwidthMeter,
        selectedStream,
        cacheKey,
        multiTrackId,
        secureHlsDrm,
        dataInterceptors,
        embeddingSubtitle,
        exclusiveHlsMediaTags
    )

    /**
     * Only live streams are routed through the proxy.
     */
    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        if (mediaStreamSource.isLive)
            super.prepare(mediaStreamSource, playbackParams, reset)
        else {
            // Clears proxy sources left from an earlier prepare so a non-live stream does not keep
            // using them.
            clearSources()
            player.prepare(mediaStreamSource, playbackParams, reset)
        }
    }

}
