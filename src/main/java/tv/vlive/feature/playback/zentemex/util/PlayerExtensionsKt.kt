@file:JvmName("PlayerExtensionsKt")

package tv.vlive.feature.playback.zentemex.util

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.quality.VideoTrack
import tv.vlive.feature.playback.zentemex.playerSource

/**
 * Returns an empty list when there is no current media; otherwise a synthetic "video_auto" entry
 * is added at index 0 unless the source is offline or a stream already reports auto.
 */
fun ZenteMex.videoStreams(): List<MediaStream> {
    val streams = media?.streamSets?.firstOrNull()?.mediaStreams ?: return emptyList()
    val useAutoTrack = (media?.playerSource?.isOffline == true) || streams.any { (it.track as? VideoTrack)?.isAdaptive == true }
    if (!useAutoTrack) {
        val stream = streams.firstOrNull() ?: return emptyList()
        // Prepend a synthetic "auto" entry derived from the first stream
        val autoStream = stream.copy(track = stream.track.toBuilder().withTrackId("video_auto").withDisplayName("AUTO").build())
        // A new list is built so the player's own stream list is not changed by the insert.
        return ArrayList(streams).also { it.add(0, autoStream) }
    }
    return streams
}

fun ZenteMex.findVideoStream(trackId: String, targetHeight: Int): MediaStream? {
    val qualities = media?.streamSets?.firstOrNull()?.mediaStreams ?: return null
    qualities.find { it.trackId == trackId }?.let { return it }
    // "video_auto" has no real stream here, so the closest height stands in for it.
    if (trackId == "video_auto") {
        // Pick the stream whose height is closest to the target height
        return qualities.fold<MediaStream, Pair<MediaStream, Int>?>(null) { result, mediaQuality ->
            val videoHeight = (mediaQuality.track as? VideoTrack)?.height ?: 0
            val diff = Math.abs(videoHeight - targetHeight)
            when (result) {
                null -> mediaQuality to diff
                else -> {
                    // Strict comparison keeps the earlier stream on a tie; with a target of 720,
                    // heights 480 and 960 both differ by 240 and the 480 entry wins.
                    if (result.second > diff) mediaQuality to diff else result
                }
            }
        }?.first
    }
    return null
}
