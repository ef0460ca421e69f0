package com.naver.zentemex.player

class DefaultAudioFocusHandler @JvmOverloads constructor(
    private val resumeAtGain: Boolean = true,
    @Deprecated("abandonAtLossTransient = true 로 대체")
    private val abandonAtLossTransient: Boolean = !resumeAtGain,
    private val pauseAtLossTransient: Boolean = true,
    private val duckedVolumeMultiplier: Float = 0.2f,
    private val delayedFocus: Boolean = false,
    private val reactToVolumeChanges: Boolean = false,
    private val allowPlaybackWithoutFocus: Boolean = false,
) : AudioFocusHandler {

    override val isAudioFocusRequired: Boolean get() = abandonAtLossTransient

    override fun onAudioFocusChanged(
        audioFocusOwner: AudioFocusOwner,
        state: Int,
        previousState: Int,
    ) {
        when (state) {
            1 -> if (resumeAtGain) audioFocusOwner.setPlayWhenReady(true)
            2 -> audioFocusOwner.setPlayWhenReady(false)
            3 -> if (pauseAtLossTransient) audioFocusOwner.setPlayWhenReady(false)
        }

        // Change player volume state.
        audioFocusOwner.setVolumeMultiplier(
            if (state == 4) duckedVolumeMultiplier
            else 1.0f
        )
        // The owner is notified after playWhenReady and volume are updated, so it sees the new
        // state already applied.
        audioFocusOwner.onFocusStateChanged(state)
    }

    override val shouldPauseOnFocusLoss: Boolean get() = allowPlaybackWithoutFocus

    override val shouldDuck: Boolean get() = delayedFocus

    override val isFocusGranted: Boolean get() = reactToVolumeChanges
}
