package com.naver.zentemex

import com.google.android.exoplayer2.MediaItem
import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.player.ZenteMex

/**
 * The download meta is kept as data when present; otherwise the media id is used as data.
 */
class DownloadSource(
    mediaItem: MediaItem,
    downloadMeta: DownloadMeta? = null,
    val baseSource: Source? = null,
    val baseLoader: Loader = ZenteMex.installedConfigurationOrThrow.mediaLoader
) : Source(
    mediaItem.mediaId,
    url = mediaItem.playbackProperties?.uri?.toString() ?: mediaItem.mediaId,
    data = downloadMeta ?: mediaItem.mediaId,
    title = downloadMeta?.title ?: mediaItem.mediaMetadata.title?.toString()
) {

    /**
     * Null when the source was built without download meta.
     */
    fun getDownloadMeta(): DownloadMeta? = data as? DownloadMeta
}
