package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.store.main.Stick

/**
 * Closed set of button states, so a when over it needs no else branch.
 */
sealed class ButtonState {
    data class LikeButtonState(val reason: String) : ButtonState()

    data class StickButtonState(val stick: Stick) : ButtonState()

}
