package com.naver.vapp.ui.playback

import com.naver.vapp.model.common.ScreenOrientationType

/**
 * Callbacks for playback views to react when the screen orientation or the playback layout
 * changes.
 */
interface OnPlaybackLayoutChange {
    fun onScreenOrientationChanged(orientationType: ScreenOrientationType)
    fun onPlaybackLayoutChanged()
}
