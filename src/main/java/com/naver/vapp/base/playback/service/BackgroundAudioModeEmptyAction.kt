package com.naver.vapp.base.playback.service

/**
 * A no-op callback, used where an action must be supplied but nothing should happen.
 */
val BackgroundAudioModeEmptyAction: () -> Unit = {
}
