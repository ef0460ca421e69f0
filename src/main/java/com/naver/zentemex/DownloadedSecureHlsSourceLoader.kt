/*
 * Builds the Media for a downloaded secure HLS source locally, without a request. The source's url
 * becomes the single stream's URI, and its id names both the video track and the media. The title
 * falls back to the URI's last path segment, then to an empty string. Any other source type ends
 * in Loader.unsupportedOperationError.
 */
package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.createSingleStreamSets
import io.reactivex.Single

/**
 * Plays a downloaded secure HLS file: one stream at the source's path whose SECURE_VOD protection
 * carries the key given with the source.
 */
class DownloadedSecureHlsSourceLoader : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        val secureSource = source as? DownloadedSecureHlsSource ?: return Loader.unsupportedOperationError()
        val uri = Uri.parse(secureSource.url)
        val streams = createSingleStreamSets(
            MediaStream(
                uri = uri,
                track = VideoTrack(secureSource.id, resolution = secureSource.resolution),
                protections = listOf(
                    ContentProtection(
                        protectionSystem = ProtectionSystem.SECURE_VOD,
                        keyRequest = secureSource.secureKey
                    )
                )
            )
        )
        val media = Media(
            streamSets = streams,
            meta = MediaMeta(id = secureSource.id, title = secureSource.title ?: uri.lastPathSegment ?: "")
        )
        // The media is ready at once, so subscribers get it synchronously.
        return Single.just(media)
    }
}
