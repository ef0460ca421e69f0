package com.naver.zentemex.ui.option

import android.content.Context
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.quality.VideoTrack

interface NameProvider {
    fun getSpeedName(context: Context, speed: Int): OptionDisplayName

    fun getVideoQualityName(context: Context, videoTrack: VideoTrack?): OptionDisplayName

    fun getTextTrackName(context: Context, textTrack: MediaText?): OptionDisplayName

    fun getScaleModeName(context: Context, scaleMode: Int): OptionDisplayName

    companion object {
        /**
         * Compared with the text built by getSpeedName for speed 100.
         */
        const val DEFAULT_SPEED_LABEL = "1배"
    }
}
