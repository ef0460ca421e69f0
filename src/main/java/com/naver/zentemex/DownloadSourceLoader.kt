package com.naver.zentemex

import android.content.ContentResolver
import android.net.Uri

import androidx.core.net.toFile

import com.naver.zentemex.offline.DownloadType
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.toUriFromFile
import com.naver.zentemex.utils.toUriFromString

import io.reactivex.Single
import com.naver.zentemex.utils.createSingleStreamSets

class DownloadSourceLoader : Loader {
    companion object {
        private const val TAG = "DownloadSourceLoader"
    }

    /**
     * Builds playable media from local download data alone; when meta is missing, width is 0 and
     * the source URL is used.
     */
    private fun buildOfflineMedia(source: DownloadSource): Media {
        val downloadMeta = source.getDownloadMeta()
        val resolution = downloadMeta?.resolution ?: 0
        val file = downloadMeta?.file
        val src = file?.toUriFromFile() ?: source.url.toUriFromString()
        val track = if (downloadMeta?.downloadType == DownloadType.AUDIO_CLOUD) {
            // Audio-cloud downloads get an audio track whose bitrate is -1 when unknown;
            // everything else gets a video track.
            AudioTrack(source.id, downloadMeta?.bitrate ?: -1)
        } else {
            VideoTrack(source.id, resolution = resolution)
        }
        val secureParameters = downloadMeta?.secureParameters
        val protections = downloadMeta?.contentProtections
        val streamSets = createSingleStreamSets(
            MediaStream(
                src, track, protections = protections, secureParameters = secureParameters
            )
        )
        return Media(
            streamSets = streamSets,
            mediaTexts = downloadMeta?.mediaTexts,
            meta = MediaMeta(
                id = source.id,
                title = source.title
            ),
            resource = MediaResource(
                coverImage = downloadMeta?.coverImageUri?.takeIf { it != Uri.EMPTY }
            ),
            dimension = MediaDimension(
                isProtected = downloadMeta?.contentProtections?.isNotEmpty() ?: false
            )
        )
    }

    /**
     * Returns the base unchanged when it equals the offline media; otherwise swaps in the offline
     * streams and texts.
     */
    private fun mergeOfflineMedia(baseMedia: Media, offlineMedia: Media): Media = baseMedia.takeIf {
        baseMedia == offlineMedia
    } ?: baseMedia.toBuilder().apply {
        replaceStreamSets(offlineMedia.streamSets)
        setMediaTexts(offlineMedia.mediaTexts)
        offlineMedia.resource.coverImage?.let {
            // The local thumbnail replaces the base one only if it is a file URI that still exists
            // on disk.
            if (it.scheme == ContentResolver.SCHEME_FILE && it.toFile().exists()) {
                setResource(baseMedia.resource.copy(coverImage = it))
            }
        }
    }.build()

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        return if (source !is DownloadSource) {
            Loader.unsupportedOperationError("'${source.javaClass.simpleName}' is not supported. Use 'DownloadSource' only.")
        } else {
            val media = buildOfflineMedia(source)
            source.baseSource?.let { baseSource ->
                source.baseLoader.load(baseSource, param = param.copy(offlinePlayback = false))
                    .onErrorReturn {
                        media
                    }.map {
                        mergeOfflineMedia(it, media)
                    }
            } ?: Single.just(media)
        }
    }
}
