package com.naver.vapp.ui.playback.component.moment

/**
 * Immutable snapshot of the player view's layout state: whether it is maximized and whether watch
 * mode is on.
 */
data class PlayerViewInfo(val isMaximized: Boolean, val isWatchMode: Boolean)
