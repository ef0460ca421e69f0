package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.exoplayer.upstream.DataSourceWrapper
import com.naver.exoplayer.upstream.Filter
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.findStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

/**
 * Serves an HLS playlist stitched from several sources, or passes requests through to the first
 * source. Index i of mediaStreamSources pairs with index i of sources, so both lists must line up
 * and hold at least one entry.
 */
class ConcatenatedDataSource(
    private val mediaStreamSources: List<MediaStreamSource>,
    private val sources: List<DataSource>
) : DataSourceWrapper(sources[FIRST_INDEX]) {
    /**
     * Non-null only while a stitched playlist is being served; read() and close() branch on it.
     */
    private var playlistStream: ByteArrayInputStream? = null

    private fun DataSource.readLines(
        dataSpec: DataSpec
    ): List<String> {
        // Reads the whole body into memory. The source is left open here and is only closed later
        // through close().
        this.open(dataSpec)
        val bos = ByteArrayOutputStream()
        val byteBuffer = ByteArray(1024)
        var bytesRead = this.read(byteBuffer, 0, 1024)
        while (bytesRead != C.RESULT_END_OF_INPUT) {
            bos.write(byteBuffer, 0, bytesRead)
            bytesRead = this.read(byteBuffer, 0, 1024)
        }
        val lineStream = ByteArrayInputStream(bos.toByteArray())
        return lineStream.bufferedReader().readLines()
    }

    private fun readMasterPlaylist(
        streamSources: List<MediaStreamSource>,
        baseDataSpec: DataSpec
    ): Map<Int, List<String>> {
        return streamSources.mapIndexed { index, mediaStreamSource ->
            val masterStream =
                requireNotNull(findStream(mediaStreamSource.streamSets) { it.track.isAdaptive })
            val dataSpec =
                baseDataSpec.withUri(masterStream.uri.appendSecureParameters(masterStream.secureParameters))
            val lines = sources[index].readLines(dataSpec)
            index to lines
        }.toMap()
    }

    private fun String.resolveSegmentUri(
        baseUri: Uri,
        secureParameters: Map<String, String>?
    ): String {
        // Only relative lines that mention ".ts" are rewritten. Absolute URLs, tags and other
        // relative lines pass through unchanged.
        return if (!startsWith("http", true) && contains(".ts", true)) {
            // Removes every occurrence of the last path segment, not just the trailing one. For
            // example, ".../a/index.m3u8" with line "seg1.ts" gives ".../a/seg1.ts".
            baseUri.toString()
                .replace(baseUri.lastPathSegment ?: "", "")
                .plus(this)
                .run { Uri.parse(this) }
                .appendSecureParameters(secureParameters)
                .toString()
        } else {
            this
        }
    }

    private fun DataSpec.withSecureUri(index: Int) =
        withUri(uri.appendSecureParameters(getSecureParameters(index)))

    private fun Uri.appendSecureParameters(
        secureParameters: Map<String, String>?
    ): Uri {
        // A null map leaves the URI untouched. Entries with an empty key or an empty value are
        // dropped.
        if (secureParameters == null) return this

        return buildUpon()
            .apply {
                secureParameters
                    .filterNot { it.key.isEmpty() || it.value.isEmpty() }
                    .forEach {
                        appendQueryParameter(it.key, it.value)
                    }
            }
            .build()
    }

    /**
     * Builds one playlist out of all sources and returns its length in bytes,
     * or 0 when the requested stream is not a video stream of the first source.
     */
    private fun concatenate(
        baseDataSpec: DataSpec
    ): Long {
        // Only URIs of the first source are stitched. Any other URI, or a non-video track, yields
        // length 0 and nothing is buffered.
        val targetMediaStream = findStream(mediaStreamSources[FIRST_INDEX].streamSets) {
            it.uri == baseDataSpec.uri
        } ?: return 0
        val resolution = (targetMediaStream.track as? VideoTrack)?.resolution ?: return 0
        val stringBuilder = StringBuilder()
        // A media playlist is stitched by appending the segments of every other source. A master
        // playlist is instead filtered down to the variants it shares with the others.
        if (!targetMediaStream.track.isAdaptive) {
            stringBuilder.apply {
                upstream.readLines(baseDataSpec.withSecureUri(0)).forEach {
                    // Every ENDLIST line is skipped, so a single ENDLIST closes the combined list.
                    // It is appended only after the last source.
                    if (it != ENDLIST_TAG) {
                        append(it.resolveSegmentUri(baseDataSpec.uri, getSecureParameters(0)))
                        append('\n')
                    }
                }
                // Sources with no stream of the same resolution are skipped silently, and no
                // discontinuity is added for them.
                mediaStreamSources.forEachIndexed { index, source ->
                    if (index != FIRST_INDEX) {
                        findStream(source.streamSets) {
                            (it.track as? VideoTrack)?.resolution == resolution
                        }?.uri?.let { targetUri ->
                            append(DISCONTINUITY_TAG)
                            append('\n')
                            sources[index]
                                .readLines(baseDataSpec.withUri(targetUri).withSecureUri(index))
                                .forEach {
                                    // Keeps only EXTINF and segment lines from later sources, so
                                    // their headers do not repeat in the middle of the list.
                                    if (it != ENDLIST_TAG && (it.startsWith(
                                            EXTINF_TAG,
                                            true
                                        ) || it.contains(".ts", true))
                                    ) {
                                        append(it.resolveSegmentUri(targetUri, getSecureParameters(index)))
                                        append('\n')
                                    }
                                }
                        }
                    }
                }
                append(ENDLIST_TAG)
                append('\n')
            }
        } else {
            val allStreams = readMasterPlaylist(mediaStreamSources, baseDataSpec)
            commonResolutions(allStreams)?.let { resolutions ->
                allStreams[FIRST_INDEX]?.let { streams ->
                    var isEnabled = true
                    streams
                        .forEach { stream ->
                            if (stream.startsWith(STREAM_INF_TAG, true)) {
                                isEnabled = stream.isAllowedResolution(resolutions)
                            }
                            if (isEnabled) {
                                stringBuilder.append(stream.resolveSegmentUri(baseDataSpec.uri, getSecureParameters(0)))
                                stringBuilder.append('\n')
                            }
                        }
                }
            } ?: allStreams[FIRST_INDEX]?.forEach { stream ->
                stringBuilder.append(
                    stream.resolveSegmentUri(
                        baseDataSpec.uri,
                        getSecureParameters(FIRST_INDEX)
                    )
                )
                stringBuilder.append('\n')
            }
        }
        // Encoded with the platform default charset. The returned length is a byte count, not a
        // character count.
        val bytes = stringBuilder.toString().toByteArray()
        playlistStream = ByteArrayInputStream(bytes)
        return bytes.size.toLong()
    }

    /**
     * Resolutions offered by every playlist, or null when all playlists offer the same ones.
     */
    private fun commonResolutions(
        allStreamSources: Map<Int, List<String>>
    ): Set<Int>? {
        var first: Set<Int>? = null
        var common: Set<Int>? = null

        // Lines with no RESOLUTION attribute parse to 0 and are ignored.
        allStreamSources.map {
            it.key to it.value.map { line ->
                line.parseMinResolution()
            }.filter { resolution ->
                resolution > 0
            }
        }.forEach {
            if (it.first == FIRST_INDEX) {
                first = it.second.toSet()
                common = it.second.toSet()
            } else {
                common = common!!.union(it.second)
                first = first!!.intersect(it.second)
            }
        }
        // Example: first offers {720,1080} and another offers {720}. The union is {720,1080} and
        // the intersection is {720}, so {720} is returned.
        return if (common != first) {
            first
        } else {
            null
        }
    }

    private fun getSecureParameters(index: Int): Map<String, String>? {
        // Throws NoSuchElementException when the source has no adaptive stream.
        mediaStreamSources[index].streamSets.map { it.mediaStreams }
            .flatten().first { it.track.isAdaptive }.let {
                return it.secureParameters
            }
    }

    class Factory(
        private val mediaStreamSources: List<MediaStreamSource>,
        factories: List<DataSource.Factory>
    ) : DataSourceWrapper.ConcatenatedFactory(factories) {
        override fun createSource(sources: List<DataSource>): DataSource {
            return ConcatenatedDataSource(mediaStreamSources, sources)
        }
    }

    override fun close() {
        // Closes the buffered playlist when one exists, then closes the wrapped sources.
        playlistStream?.let {
            it.close()
            playlistStream = null
        }
        sources.forEach { dataSource -> dataSource.close() }
    }

    override fun open(dataSpec: DataSpec): Long {
        // URIs accepted by the filter are answered from the stitched playlist. Everything else
        // goes to the first source.
        return if (!Filter.URI_FILTER.accept(dataSpec.uri)) {
            super.open(dataSpec)
        } else {
            concatenate(dataSpec)
        }
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        return playlistStream?.read(buffer, offset, readLength) ?: super.read(
            buffer,
            offset,
            readLength
        )
    }

    private fun String.isAllowedResolution(
        resolutionSet: Set<Int>
    ): Boolean {
        parseMinResolution().let { resolution ->
            if (resolution == 0 || resolutionSet.contains(resolution)) return true
            Logger.error(TAG, "master playlist : filtered resolution - $resolution")
            return false
        }
    }

    private fun String.parseMinResolution(): Int {
        return RESOLUTION_PATTERN.matcher(this).let {
            if (it.find()) {
                it.group(1)?.toLowerCase()?.split("x")?.map { value ->
                    value.toInt()
                }?.run {
                    // The smaller side of the resolution is used. For example, "1920x1080" gives
                    // 1080 and "720x1280" gives 720.
                    minOf(first(), last())
                } ?: 0
            } else {
                0
            }
        }
    }

    companion object {
        private const val TAG = "ConcatenatedDataSource"

        const val FIRST_INDEX = 0

        private const val STREAM_INF_TAG = "#EXT-X-STREAM-INF"
        private const val EXTINF_TAG = "#EXTINF"
        private const val DISCONTINUITY_TAG = "#EXT-X-DISCONTINUITY"
        private const val ENDLIST_TAG = "#EXT-X-ENDLIST"

        private val RESOLUTION_PATTERN = Pattern.compile("RESOLUTION=(\\d+x\\d+)")
    }
}
