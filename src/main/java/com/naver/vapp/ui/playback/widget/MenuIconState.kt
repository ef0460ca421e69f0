package com.naver.vapp.ui.playback.widget

/**
 * Both flags default to false, so a default instance is a hidden, disabled icon.
 */
data class MenuIconState(
    val visible: Boolean = false,
    val enable: Boolean = false
)
