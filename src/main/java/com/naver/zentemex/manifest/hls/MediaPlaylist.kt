/*
 * Builds one HLS media playlist from an HlsMediaParam and exposes the attribute values a master
 * playlist entry needs for it. The attribute getters read the track on each call, so audio-only
 * values are null for video tracks and video-only values are null for audio tracks. generate()
 * writes the header tags, an optional key tag, then one #EXTINF line and one segment name per
 * duration.
 */
package com.naver.zentemex.manifest.hls

import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoTrack
import java.util.Locale
import kotlin.math.ceil

/**
 * A media playlist generated from [param]; the attributes below are what the master playlist
 * writes for it (see MasterPlaylist.kt).
 */
class MediaPlaylist(val param: HlsMediaParam) {
    val uri: String get() = param.uri
    val type: MediaPlaylistStreamType get() = param.streamType
    val groupId: String? get() = param.id
    val name: String? get() = param.name
    val language: String? get() = (param.track as? AudioTrack)?.language
    val codecs: String? get() = param.track.codecs
    /**
     * A negative track bitrate is reported as 0.
     */
    val bandwidth: Long get() = param.track.bitrate.coerceAtLeast(0).toLong()
    val averageBandwidth: Long get() = 0L

    /** Object-based (JOC) channel count; 0 when the track has plain channels only. */
    val channelCount: Int get() = 0
    val channels: String? get() = (param.track as? AudioTrack)?.channelCount?.takeIf { it > 0 }?.toString()

    /**
     * Written only when both sides are positive, for example "1280x720".
     */
    val resolution: String?
        get() = (param.track as? VideoTrack)?.takeIf { it.width > 0 && it.height > 0 }?.let { "${it.width}x${it.height}" }
    val frameRate: Float? get() = (param.track as? VideoTrack)?.frameRate
    /**
     * Any HDR type gives "PQ" and any other gives "SDR". With no hdrType this is null.
     */
    val videoRange: String?
        get() = (param.track as? VideoTrack)?.hdrType?.let { if (it.isHdr) "PQ" else "SDR" }

    /**
     * The playlist text as bytes, or null when the template names no segment format.
     */
    fun generate(): ByteArray? {
        val template = param.segmentTemplate
        val format = template.mediaFormat ?: return null
        // Rounded up from the longest segment, so durations 5.5 and 6.006 give 7. With no segments
        // it is 0.
        val targetDuration = ceil(template.durations.maxOrNull() ?: 0.0).toInt()
        val builder = StringBuilder()
            .append("#EXTM3U").append('\n')
            .append("#EXT-X-VERSION:").append(param.version).append('\n')
            .append("#EXT-X-TARGETDURATION:").append(targetDuration).append('\n')
            .append("#EXT-X-MEDIA-SEQUENCE:").append(param.mediaSequence).append('\n')
            .append("#EXT-X-PLAYLIST-TYPE:").append(param.hlsPlaylistType.name).append('\n')
        param.encryptionParam?.values?.takeIf { it.isNotEmpty() }?.let { values ->
            Tag("#EXT-X-KEY", builder).also { tag -> values.forEach { (k, v) -> tag.addAttribute("$k=$v") } }
            builder.append('\n')
        }
        template.durations.forEachIndexed { index, duration ->
            builder.append("#EXTINF:").append(duration).append(",\n")
            // With startNumber 10, index 2 and format "seg_%05d.ts", this gives "seg_00012.ts".
            // Locale.US keeps the digits ASCII.
            builder.append(String.format(Locale.US, format, template.startNumber + index)).append('\n')
        }
        // An EVENT playlist gets no end tag, so more segments may still be appended to it.
        if (param.hlsPlaylistType == HlsPlaylistType.VOD) {
            builder.append("#EXT-X-ENDLIST").append('\n')
        }
        return builder.toString().toByteArray()
    }
}
