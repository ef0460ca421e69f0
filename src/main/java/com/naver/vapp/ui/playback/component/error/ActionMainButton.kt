package com.naver.vapp.ui.playback.component.error

/**
 * Carries no payload beyond label and visibility, unlike the channel buttons.
 */
data class ActionMainButton(
        override val titleRes: Int,

        override val isEnabled: Boolean,
) : PlaybackErrorAction()
