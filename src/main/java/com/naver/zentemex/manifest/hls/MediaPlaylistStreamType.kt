package com.naver.zentemex.manifest.hls

/**
 * Kind of stream an HLS media playlist carries; decides which master playlist tag refers to it.
 */
enum class MediaPlaylistStreamType {
    UNKNOWN,
    VIDEO,
    VIDEO_IFRAME_ONLY,
    AUDIO,
    SUBTITLE
}
