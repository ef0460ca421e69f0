package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.player.quality.VideoTrack
import io.reactivex.Single
import com.naver.zentemex.utils.createSingleStreamSets

/**
 * Accepts any source whose url names a known stream protocol; unknown protocols fail as
 * unsupported.
 */
class UrlLoader : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        val streamProtocol = MediaStreamProtocol.fromString(source.url)
        if (streamProtocol == MediaStreamProtocol.UNKNOWN) {
            return Loader.unsupportedOperationError()
        }
        val uri = Uri.parse(source.url)
        val streams = createSingleStreamSets(
            MediaStream(
                uri = uri,
                track = VideoTrack(source.id, resolution = 0)
            )
        )
        val media = Media(
            streamSets = streams,
            meta = MediaMeta(id = source.id, category = source.id, title = uri.lastPathSegment ?: ""),
        )

        return Single.just(media)
    }
}
