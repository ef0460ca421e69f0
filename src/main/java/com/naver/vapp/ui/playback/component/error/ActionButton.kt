package com.naver.vapp.ui.playback.component.error

import com.naver.vapp.R

/**
 * Both properties have defaults, so ActionButton() builds a hidden button whose label is
 * R.string.GI.
 */
data class ActionButton(
        override val titleRes: Int = R.string.GI,

        override val isEnabled: Boolean = false
) : PlaybackErrorAction()
