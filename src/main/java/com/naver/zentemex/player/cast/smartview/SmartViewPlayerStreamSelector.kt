package com.naver.zentemex.player.cast.smartview

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.Player

object SmartViewPlayerStreamSelector : (List<MediaStream>) -> MediaStream? {
    /**
     * A stream flagged default wins; otherwise the highest bitrate, or null for an empty list.
     */
    override fun invoke(streams: List<MediaStream>): MediaStream? = streams.find {
        (it.track.selectionFlag and Player.C.flagDefault) != 0
    } ?: streams.maxByOrNull { it.track.bitrate }
}
