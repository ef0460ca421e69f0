package com.naver.zentemex

import android.net.Uri

/**
 * Images that go with a media: its cover, seek thumbnails ([sprite]), thumbnails of a live's past
 * ([liveThumbnails]) and preview clips.
 */
data class MediaResource(
    val coverImage: Uri? = null,
    val sprite: MediaSprite? = null,
    val liveThumbnails: List<LiveThumbnail> = emptyList(),
    val livePreviewUri: Uri? = null,
    val slidePreviewUri: Uri? = null
) {
    /** The cover, under the name the thumbnail readers use. */
    val thumbnailUri: Uri? get() = coverImage

    val uri: Uri? get() = coverImage
}
