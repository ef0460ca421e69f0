package com.naver.zentemex

/**
 * Kind of manifest a [MediaManifest] describes.
 */
enum class MediaManifestType {
    HLS_MASTER_PLAYLIST,
    HLS_MEDIA_PLAYLIST
}
