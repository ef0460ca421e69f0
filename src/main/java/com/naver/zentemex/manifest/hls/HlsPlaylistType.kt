package com.naver.zentemex.manifest.hls

/**
 * Value of the #EXT-X-PLAYLIST-TYPE tag of a generated media playlist.
 */
enum class HlsPlaylistType {
    VOD,
    EVENT
}
