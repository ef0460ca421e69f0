package com.naver.exoplayer.preloader.downloader

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.SegmentDownloader
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.UriUtil
import com.naver.exoplayer.preloader.CacheKeys
import com.naver.exoplayer.preloader.DownloadSource
import com.naver.exoplayer.preloader.DownloadTaskExecutor
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executor

/**
 * 영상을 클립핑할 수 있는 HLS 다운로더
 */
class ClippingHlsDownloader private constructor(
    private val mediaItem: MediaItem,
    cacheDataSourceFactory: CacheDataSource.Factory,
    executor: Executor
) : SegmentDownloader<HlsPlaylist>(mediaItem, HlsPlaylistParser(), cacheDataSourceFactory, executor) {

    companion object {
        fun create(
            source: DownloadSource,
            executor: Executor = DownloadTaskExecutor.getExecutor()
        ): ClippingHlsDownloader {
            // The clip ends at position + duration, e.g. position 10000 and duration 5000 give an
            // end of 15000.
            return ClippingHlsDownloader(
                MediaItem.Builder()
                    .setMediaId(source.id)
                    .setUri(source.uri)
                    .setClipStartPositionMs(source.position)
                    .setClipEndPositionMs(source.position + source.duration)
                    .build(),
                source.cacheDataSourceFactory,
                executor
            )
        }
    }

    private fun addDataSpecs(mediaPlaylistUrls: List<Uri>, out: MutableList<DataSpec>) {
        mediaPlaylistUrls.forEach { out.add(createDataSpec(it)) }
    }

    /**
     * Segment와 그 암호화 키를 out에 추가하는 함수
     */
    private fun addSegments(
        mediaPlaylist: HlsMediaPlaylist,
        segment: HlsMediaPlaylist.Segment,
        seenEncryptionKeyUris: HashSet<Uri>,
        out: MutableList<Segment>
    ) {
        // Relative key and segment URIs are resolved against this playlist's own URI.
        val baseUri = mediaPlaylist.baseUri
        // Segment start time is the playlist start plus the segment's offset within it; clipping
        // compares against this value.
        val startTimeUs = mediaPlaylist.startTimeUs + segment.relativeStartTimeUs
        val encryptionKeyUri = segment.fullSegmentEncryptionKeyUri
        if (encryptionKeyUri != null) {
            val keyUri = UriUtil.resolveToUri(baseUri, encryptionKeyUri)
            // A key shared by several segments is added only once, at the first segment that uses
            // it.
            if (seenEncryptionKeyUris.add(keyUri)) {
                out.add(Segment(startTimeUs, createDataSpec(keyUri)))
            }
        }
        val segmentUri = UriUtil.resolveToUri(baseUri, segment.url)
        out.add(
            Segment(
                startTimeUs,
                DataSpec.Builder()
                    .setUri(segmentUri)
                    .setPosition(segment.byteRangeOffset)
                    .setLength(segment.byteRangeLength)
                    .setKey(CacheKeys.createCacheKey(segmentUri, mediaItem.mediaId))
                    .build()
            )
        )
    }

    override fun getSegments(
        dataSource: DataSource,
        playlist: HlsPlaylist,
        removing: Boolean
    ): List<Segment> {
        val mediaPlaylistDataSpecs: MutableList<DataSpec> = ArrayList()
        if (playlist is HlsMasterPlaylist) {
            addDataSpecs(playlist.mediaPlaylistUrls, mediaPlaylistDataSpecs)
        } else {
            mediaPlaylistDataSpecs.add(createDataSpec(Uri.parse(playlist.baseUri)))
        }
        val segments = mutableListOf<Segment>()
        val seenEncryptionKeyUris = HashSet<Uri>()
        mediaPlaylistDataSpecs.forEach { mediaPlaylistDataSpec ->
            segments.add(Segment(0, mediaPlaylistDataSpec))
            var mediaPlaylist: HlsMediaPlaylist
            try {
                mediaPlaylist = getManifest(dataSource, mediaPlaylistDataSpec, removing) as HlsMediaPlaylist
            } catch (e: IOException) {
                // A failed playlist is fatal while downloading, but while removing it is skipped
                // and the list may be incomplete.
                if (!removing) {
                    throw e
                }
                // Generating an incomplete segment list is allowed. Advance to the next
                // media playlist.
                return@forEach
            }
            var lastInitializationSegment: HlsMediaPlaylist.Segment? = null
            mediaPlaylist.segments.forEach { segment ->
                val initializationSegment = segment.initializationSegment
                // An init segment is added only when it differs from the previous one, so segments
                // that share one do not repeat it.
                if (initializationSegment != null && initializationSegment != lastInitializationSegment) {
                    addSegments(mediaPlaylist, initializationSegment, seenEncryptionKeyUris, segments)
                    lastInitializationSegment = initializationSegment
                }
                addSegments(mediaPlaylist, segment, seenEncryptionKeyUris, segments)
            }
        }
        return clipSegments(segments)
    }

    /**
     * 클립핑할 구간을 계산하여, 클립핑 구간에 속하는 Segment만 반환하는 함수
     */
    private fun clipSegments(segments: MutableList<Segment>): List<Segment> {
        // Clipping bounds are turned into microseconds so they can be compared with segment start
        // times.
        val clippingStartUs = C.msToUs(mediaItem.clippingProperties.startPositionMs)
        val clippingDurationUs = C.msToUs(mediaItem.clippingProperties.endPositionMs - mediaItem.clippingProperties.startPositionMs)
        val out = mutableListOf<Segment>()
        // segments 구간에서 클립핑 구간만 추출하는 로직
        var isStart = false
        var previousTsSegment: Segment? = null
        for ((idx, segment) in segments.withIndex()) {
            val path = segment.dataSpec.uri.path
            // Entries with no path or no .ts ending, such as playlists, keys and init segments,
            // are always kept, whatever their time.
            if (path == null) {
                out.add(segment)
                continue
            }
            if (path.lowercase(Locale.US).endsWith(".ts") == false) {
                out.add(segment)
                continue
            }
            if (isStart == false) {
                // The first .ts segment that starts after the clip start begins output; the one
                // before it is added as well because it holds the clip start. With segments at 0,
                // 6 and 12 s and a clip start of 8 s, the 6 s segment is added first.
                if (clippingStartUs < segment.startTimeUs) {
                    if (idx > 0 && previousTsSegment != null) {
                        // 다운로드 경계를 위해, 클립핑 구간 앞의 segment를 포함
                        out.add(previousTsSegment)
                    }
                    out.add(segment)
                    isStart = true
                }
                previousTsSegment = segment
            } else {
                // Stops at the first .ts segment starting at or after the clip end, so later
                // entries of any kind are dropped.
                if (clippingStartUs + clippingDurationUs <= segment.startTimeUs) {
                    break
                }
                out.add(segment)
            }
        }
        return out
    }

    private fun createDataSpec(uri: Uri): DataSpec = DataSpec.Builder()
        .setUri(uri)
        .setPosition(0)
        .setLength(C.LENGTH_UNSET.toLong())
        .setKey(CacheKeys.createCacheKey(uri, mediaItem.mediaId))
        .setFlags(DataSpec.FLAG_ALLOW_GZIP)
        .build()
}
