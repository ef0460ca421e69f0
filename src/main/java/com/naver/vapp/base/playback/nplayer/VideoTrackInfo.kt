package com.naver.vapp.base.playback.nplayer

import androidx.databinding.ObservableBoolean

data class VideoTrackInfo(var resolution: VideoResolution, var selected: ObservableBoolean) {

    /**
     * The displayName is the enum name uppercased with the default locale.
     */
    val displayName: String
        get() = resolution.name.toUpperCase()

    /**
     * This is a substring check on the resolution name, so any name containing "1080" counts.
     */
    val isFullHd: Boolean
        get() = resolution.name.contains(FULL_HD)

    companion object {
        private const val FULL_HD = "1080"
    }
}
