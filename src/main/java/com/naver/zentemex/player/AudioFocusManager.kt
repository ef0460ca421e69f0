package com.naver.zentemex.player

import android.content.Context
import android.media.AudioManager

/**
 * Requests and abandons audio focus for [ExoPlayer] and hands focus changes to the
 * [AudioFocusHandler], which drives the [AudioFocusOwner]. With no handler, focus is never
 * requested and playback is always allowed.
 *
 * Focus states: 0 no focus, 1 has focus, 2 lost, 3 lost transiently, 4 lost transiently (duck).
 */
class AudioFocusManager(
    context: Context,
    private val owner: AudioFocusOwner,
    private val handler: AudioFocusHandler?
) {
    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    private var focusState = 0

    private val listener = AudioManager.OnAudioFocusChangeListener { change ->
        val newState = when (change) {
            AudioManager.AUDIOFOCUS_GAIN -> 1
            AudioManager.AUDIOFOCUS_LOSS -> 2
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> 3
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> 4
            else -> return@OnAudioFocusChangeListener
        }
        val previousState = focusState
        focusState = newState
        handler?.onAudioFocusChanged(owner, newState, previousState)
    }

    /**
     * Asks for focus when playback is wanted and audible. Returns 0 when focus was denied, 1 when
     * playback may go ahead.
     */
    fun requestAudioFocus(playWhenReady: Boolean, volume: Float, state: Player.State): Int {
        if (handler == null || audioManager == null) {
            return 1
        }
        if (!playWhenReady || volume <= 0f || state == Player.State.IDLE) {
            return 1
        }
        if (focusState == 1) {
            return 1
        }
        @Suppress("DEPRECATION")
        val result = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        return if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusState = 1
            1
        } else {
            0
        }
    }

    /**
     * Gives up focus if held.
     */
    fun release() {
        if (focusState != 0) {
            @Suppress("DEPRECATION")
            audioManager?.abandonAudioFocus(listener)
            focusState = 0
        }
    }
}
