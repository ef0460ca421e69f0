package com.naver.vapp.ui.playback.component.error

/**
 * Subclasses give the button label and whether it can be clicked.
 */
sealed class PlaybackErrorAction {
    abstract val titleRes: Int
    abstract val isEnabled: Boolean
}
