package com.naver.vapp.ui.playback.menu

/**
 * position is in milliseconds; onCheck is called on every toggle with the new checked state.
 */
class CheckSharePositionMenuItemBody(val position: Long, val onCheck: (Boolean) -> Unit)
