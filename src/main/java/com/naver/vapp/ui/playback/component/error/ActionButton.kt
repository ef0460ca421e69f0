package com.naver.vapp.ui.playback.component.error

import com.naver.vapp.R

/**
 * Both properties have defaults, so ActionButton() builds a hidden button whose label is
 * R.string.GI.
 */
data class ActionButton(
        override val stringResId: Int = R.string.GI,

        override val visibility: Boolean = false
) : PlaybackErrorAction()
