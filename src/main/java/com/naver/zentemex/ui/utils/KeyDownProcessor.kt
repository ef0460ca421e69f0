@file:JvmName("KeyDownProcessor")

package com.naver.zentemex.ui.utils

import android.view.KeyEvent
import com.naver.zentemex.player.ZenteMex

/**
 * Keys map to actions only while paused, playing or buffering. In any other state they give
 * UNKNOWN.
 */
fun resolveKeyAction(keyCode: Int, playerState: ZenteMex.State): KeyEventAction {
    val availableStates = setOf(ZenteMex.State.PAUSED, ZenteMex.State.PLAYING, ZenteMex.State.BUFFERING)
    // These system keys never map to an action, even in a playable state.
    val availableKeyboardCode = keyCode != KeyEvent.KEYCODE_BACK &&
            keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
            keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
            keyCode != KeyEvent.KEYCODE_VOLUME_MUTE &&
            keyCode != KeyEvent.KEYCODE_MENU &&
            keyCode != KeyEvent.KEYCODE_CALL &&
            keyCode != KeyEvent.KEYCODE_ENDCALL

    return when {
        // Any other key in these states gives SHOW.
        availableStates.contains(playerState) && availableKeyboardCode -> when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> KeyEventAction.REWIND
            KeyEvent.KEYCODE_DPAD_RIGHT -> KeyEventAction.FAST_FORWARD
            // Buffering counts as playing here, so a toggle while buffering pauses.
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK -> if (playerState == ZenteMex.State.PAUSED) KeyEventAction.PLAY else KeyEventAction.PAUSE
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                if (playerState == ZenteMex.State.PAUSED) {
                    KeyEventAction.PLAY
                } else {
                    KeyEventAction.UNKNOWN
                }
            }
            KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                if (playerState == ZenteMex.State.PAUSED) {
                    KeyEventAction.UNKNOWN
                } else {
                    KeyEventAction.PAUSE
                }
            }
            else -> KeyEventAction.SHOW
        }
        else -> KeyEventAction.UNKNOWN
    }
}
