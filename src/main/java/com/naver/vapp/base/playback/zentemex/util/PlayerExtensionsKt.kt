package com.naver.vapp.base.playback.zentemex.util

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.vapp.shared.playback.zentemex.playerSource
import kotlin.math.abs

/**
 * Looks up the stream with [trackId] in the first stream set. For "video_auto" without an exact match,
 * the stream whose resolution is closest to [defaultResolution] is returned.
 */
fun ZenteMex.findVideoStream(trackId: String, defaultResolution: Int): MediaStream? {
    // Only the first stream set is searched; a player with no media or no stream sets yields null.
    val streams = media?.streamSets?.firstOrNull()?.mediaStreams ?: return null
    streams.firstOrNull { it.trackId == trackId }?.let { return it }
    if (trackId != "video_auto") return null
    // Streams whose track is not a VideoTrack count as resolution 0, so with a default of 720 a
    // 480 stream (distance 240) beats them (distance 720); an empty list yields null.
    return streams.minByOrNull { abs(((it.track as? VideoTrack)?.resolution ?: 0) - defaultResolution) }
}

/**
 * Streams of the first stream set, or an empty list when there is none.
 */
val ZenteMex.videoStreams: List<MediaStream>
    get() {
        // With no media or stream sets this returns an empty list rather than null.
        val streams = media?.streamSets?.firstOrNull()?.mediaStreams ?: return emptyList()
        val isOffline = media?.let { it.playerSource?.isOffline } ?: false
        val hasAdaptive = streams.any { (it.track as? VideoTrack)?.isAdaptive == true }
        return streams
    }
