package com.naver.vapp.ui.playback.component.info

/**
 * The fragment args rely on enum constants being Serializable to go into a Bundle.
 */
enum class PlaybackInfoType {
    VOD, LIVE
}
