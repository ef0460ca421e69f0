package com.naver.vapp.ui.playback.component.error

/**
 * Carries no payload beyond label and visibility, unlike the channel buttons.
 */
data class ActionMainButton(
        override val stringResId: Int,

        override val visibility: Boolean,
) : PlaybackErrorAction()
