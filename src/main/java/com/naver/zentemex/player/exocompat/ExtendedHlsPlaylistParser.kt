package com.naver.zentemex.player.exocompat

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.naver.zentemex.Feature
import com.naver.zentemex.hasFeature
import java.io.InputStream

class ExtendedHlsPlaylistParser(
    private val features: Set<Feature>,
    private val resolutionRange: IntRange? = null,
    private val preferredBitrate: Long = 0L,
    private val defaultOffsetMs: Long = -1L,
    masterPlaylist: HlsMasterPlaylist? = null,
    previousMediaPlaylist: HlsMediaPlaylist? = null
) : ParsingLoadable.Parser<HlsPlaylist> {
    /**
     * Built once per parser; the same filters apply to the seed master playlist and to any master
     * playlist parsed later.
     */
    private val filters: Array<(HlsMasterPlaylist) -> HlsMasterPlaylist> = createFilters()
    private val playlistParser = HlsPlaylistParser(
        masterPlaylist?.intercept(filters) ?: HlsMasterPlaylist.EMPTY,
        previousMediaPlaylist
    )

    private fun createFilters(): Array<(HlsMasterPlaylist) -> HlsMasterPlaylist> {
        val filters = mutableListOf<(HlsMasterPlaylist) -> HlsMasterPlaylist>()
        // A range is used only if it starts at zero or more and is non-empty, e.g. 0..1080;
        // 480..480 adds no filter.
        if (resolutionRange != null && resolutionRange.first >= 0 && resolutionRange.first < resolutionRange.last) {
            filters.add(ResolutionFilter(resolutionRange))
        }
        if (hasFeature(Feature.HLS_MANIFEST_REORDER, features)) {
            // Reordering by bitrate needs a positive preferred bitrate as well as the feature
            // flag.
            if (preferredBitrate > 0) {
                filters.add(BringToTopReorderer(bandwidth = preferredBitrate))
            }
        }
        if (hasFeature(Feature.INDEPENDENT_SEGMENTS, features)) {
            filters.add(IndependentSegments())
        }
        return filters.toTypedArray()
    }

    override fun parse(uri: Uri, inputStream: InputStream): HlsPlaylist {
        val playlist = playlistParser.parse(uri, inputStream)
        if (playlist is HlsMasterPlaylist) {
            return playlist.intercept(filters)
        }
        // The offset is only applied to media playlists, and only when it is positive; the default
        // of -1 turns it off.
        if (defaultOffsetMs > 0 && playlist is HlsMediaPlaylist) {
            return playlist.copyWith(C.msToUs(defaultOffsetMs))
        }
        return playlist
    }
}
