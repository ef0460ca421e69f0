package com.naver.zentemex.player.cast.smartview

import com.naver.zentemex.MediaStream

object SmartViewPlayerStreamSelector : (List<MediaStream>) -> MediaStream? {
    /**
     * A stream flagged default wins; otherwise the highest bitrate, or null for an empty list.
     */
    override fun invoke(streams: List<MediaStream>): MediaStream? = streams.find {
        it.info.default
    } ?: streams.maxByOrNull { it.info.bitrate }
}
