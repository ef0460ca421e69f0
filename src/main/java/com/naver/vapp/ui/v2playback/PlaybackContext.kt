package com.naver.vapp.ui.v2playback

/**
 * The v2 playback screens use the activity's one playback context (HomeActivity.playbackContext).
 */
typealias PlaybackContext = com.naver.vapp.ui.playback.PlaybackContext
