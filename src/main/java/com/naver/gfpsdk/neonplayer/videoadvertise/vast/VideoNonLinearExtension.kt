package com.naver.gfpsdk.neonplayer.videoadvertise.vast

data class VideoNonLinearExtension(
    var targetId: String,
    var offset: Long = -1,
    var duration: Long = 0
) {
    /**
     * No-argument constructor gives an empty targetId with the default offset and duration.
     */
    constructor() : this("")
}
