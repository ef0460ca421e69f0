package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.asVideoQuality
import com.naver.zentemex.player.quality.VideoTrack

/**
 * One playable stream of a media: its URI, the track it carries and what the player needs to open
 * it (protections, request headers, protocol).
 */
data class MediaStream(
    val uri: Uri,
    val track: Track,
    val headers: Map<String, String>? = null,
    val sourceFrom: String? = null,
    val protections: List<ContentProtection>? = null,
    val useDefaultHeaders: Boolean = true,
    val downloadUri: Uri = Uri.EMPTY,
    val protocol: MediaStreamProtocol = MediaStreamProtocol.fromUri(uri),
    val cmcdWithHash: Boolean = false,
    val allowCellularData: Boolean = true,
    val isLowLatency: Boolean = false,
    /** Parameters appended to every request URI of this stream (e.g. a secure key). */
    val secureParameters: Map<String, String>? = null
) {
    /**
     * The form that names the protections `contentProtections`.
     */
    constructor(
        uri: Uri,
        track: Track,
        isLowLatency: Boolean = false,
        contentProtections: List<ContentProtection>?
    ) : this(uri, track, protections = contentProtections, isLowLatency = isLowLatency)

    val contentProtections: List<ContentProtection>? get() = protections

    /** A stream is known by its track's id. */
    val id: String get() = track.id

    val trackId: String get() = track.id

    /** A stream whose protocol the player knows how to open. */
    val isPlayable: Boolean get() = protocol != MediaStreamProtocol.UNKNOWN

    val isAudioOnly: Boolean get() = track is AudioTrack

    val hasVideoTrack: Boolean get() = track is VideoTrack

    /** The stream's video track as a VideoQuality; a stream without one reads as AUTO. */
    val videoQuality: VideoQuality
        get() = (track as? VideoTrack)?.asVideoQuality() ?: VideoQuality(track.id, VideoTrack.RESOLUTION_AUTO)

    /** The set-level "first" flag marks a low-latency stream set (see test/AbTestKt). */
    val isFirst: Boolean get() = isLowLatency
}
