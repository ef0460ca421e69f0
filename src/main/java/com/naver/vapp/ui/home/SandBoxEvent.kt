package com.naver.vapp.ui.home

/**
 * Sealed so a when over playback events needs no else branch.
 */
sealed class SandBoxEvent {
    /**
     * The rehearsal flag defaults to false for plain video playback.
     */
    data class PlaybackEvent(
        val videoSeq: Long,
        val isSpecialLiveRehearsal: Boolean = false
    ) : SandBoxEvent()
}
