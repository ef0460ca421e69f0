@file:JvmName("ProgressiveTrackExtractorKt")

package com.naver.zentemex.player.exocompat

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.util.MimeTypes
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.TextTrack
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.Cancelable
import com.naver.zentemex.utils.toUri

/**
 * Formats are sorted by sample MIME type into audio, video and text; other types are dropped.
 */
internal fun TrackGroupArray.toTrackBundle(): TrackBundle {
    val audio = mutableListOf<AudioTrack>()
    val video = mutableListOf<VideoTrack>()
    val text = mutableListOf<TextTrack>()

    for (g in 0 until length) {
        val group = get(g)
        for (f in 0 until group.length) {
            val format = group.getFormat(f)
            when {
                // createTrack may return null, and such formats are skipped. The type number
                // must match the cast that follows, or the cast throws.
                MimeTypes.isAudio(format.sampleMimeType) ->
                    createTrack(format, 1)?.apply { audio.add(this as AudioTrack) }
                MimeTypes.isVideo(format.sampleMimeType) ->
                    createTrack(format, 2)?.apply { video.add(this as VideoTrack) }
                MimeTypes.isText(format.sampleMimeType) ->
                    createTrack(format, 3)?.apply { text.add(this as TextTrack) }
            }
        }
    }
    // Argument order is video, audio, text. An empty kind becomes null rather than an empty list.
    return TrackBundle(
            if (video.isEmpty()) null else video,
            if (audio.isEmpty()) null else audio,
            if (text.isEmpty()) null else text
    )
}

/**
 * Every call builds a new extractor, so concurrent calls never share a holder.
 */
fun Uri.extract(context: Context = ZenteMex.installedConfigurationOrThrow.application, timeoutMs: Long = ProgressiveTrackExtractor.DEFAULT_TIMEOUT_MS, callback: (TrackBundle?, Throwable?) -> Unit): Cancelable {
    return ProgressiveTrackExtractor(context, timeoutMs).extract(this, callback)
}

fun String.extract(context: Context = ZenteMex.installedConfigurationOrThrow.application, timeoutMs: Long = ProgressiveTrackExtractor.DEFAULT_TIMEOUT_MS, callback: (TrackBundle?, Throwable?) -> Unit): Cancelable {
    return toUri().extract(context, timeoutMs, callback)
}
