package com.naver.zentemex.player

/**
 * Encapsulates the policy for how to handle playback when audio focus changes.
 *
 * A custom [AudioFocusHandler] is set to [ZenteMex.audioFocusHandler].
 * You can override the region with a custom logic.
 */
interface AudioFocusHandler {
    /**
     * When the value is `false`, the library doesn't try to get an audio focus all.
     *
     * @return `false` if the library should disregard whether it has an audio focus or not,
     * and always play the content.
     */
    val isAudioFocusRequired: Boolean
        get() = false

    /**
     * When the value is `true`, the library try to [pause][AudioFocusOwner.setPlayWhenReady] the
     * player if the focus is lost.
     *
     * Note that you must set [isAudioFocusRequired] to `true` or the value of this property
     * will be ignored.
     *
     * @return `false` if whether the library should disregard the audio focus change
     * and always play the content.
     */
    val shouldPauseOnFocusLoss: Boolean
        get() = false

    /**
     * When the value is `true`, the library try to duck the player.
     * See [AudioFocusOwner.setVolumeMultiplier] for more information about ducking.
     *
     * Note that you must set [isAudioFocusRequired] to `true` or the
     * value of this property will be ignored.
     *
     * @return `false` if whether the library should disregard the audio focus change
     * and always play the content.
     */
    val shouldDuck: Boolean
        get() = false

    /**
     * When the value is `true`, the library use audio focus for sound.
     *
     * Note that you must set [isAudioFocusRequired] to `true` or the value of this
     * property will be ignored.
     *
     */
    val isFocusGranted: Boolean
        get() = false

    /**
     * Called when the audio focus of the system changes.
     *
     * Note that you must set [isAudioFocusRequired] to `true` or this method will never be called.
     *
     * @param owner [AudioFocusOwner] for change audio focus
     * @param state The new focus state, see [AudioFocusState].
     * @param previousState The previous focus state.
     */
    fun onAudioFocusChanged(owner: AudioFocusOwner, @AudioFocusState state: Int, previousState: Int)
}
