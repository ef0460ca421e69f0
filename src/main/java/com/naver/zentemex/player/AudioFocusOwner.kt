package com.naver.zentemex.player

/**
 * Perform APIs for [AudioFocusHandler] to manage audio focus.
 */
interface AudioFocusOwner {
    /**
     * Sets the output volume level of the player.
     *
     * @param volumeMultiplier The volume multiplier of the player. 1.0 is the full volume, 0.5 is
     *     half, etc.
     */
    fun setVolumeMultiplier(volumeMultiplier: Float)

    /**
     * Sets whether playback should proceed when [.getState] == [State.READY].
     *
     *
     * If the player is already in the ready state then this method can be used to pause and resume
     * playback.
     *
     * @param playWhenReady Whether playback should proceed when ready.
     */
    fun setPlayWhenReady(playWhenReady: Boolean)

    /**
     * Notified audio focus state changed.
     */
    fun onFocusStateChanged(@AudioFocusState state: Int) {}
}
