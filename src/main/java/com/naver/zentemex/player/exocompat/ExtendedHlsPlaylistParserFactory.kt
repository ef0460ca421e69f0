package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.naver.zentemex.Feature

/**
 * Every parser it creates shares the same features, resolution range, bitrate and offset settings.
 */
class ExtendedHlsPlaylistParserFactory(
    private val features: Set<Feature>,
    private val resolutionRange: IntRange? = null,
    private val preferredBitrate: Long = 0L,
    private val defaultOffsetMs: Long = -1
) : HlsPlaylistParserFactory {

    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
        // Without a known master playlist, the parser starts from an empty one.
        return ExtendedHlsPlaylistParser(features, resolutionRange, preferredBitrate, defaultOffsetMs, null, null)
    }

    override fun createPlaylistParser(
        masterPlaylist: HlsMasterPlaylist,
        previousMediaPlaylist: HlsMediaPlaylist?
    ): ParsingLoadable.Parser<HlsPlaylist> {
        return ExtendedHlsPlaylistParser(
            features, resolutionRange, preferredBitrate, defaultOffsetMs, masterPlaylist, previousMediaPlaylist
        )
    }
}
