package com.naver.vapp.ui.playback.model

/**
 * Playback phases; chat, pre-play and control checks each use their own subset of them.
 */
enum class Timeline {
    NONE, LOADING, COMING_SOON, AD, PREVIEW, REHEARSAL, LIVE, VOD;

    /**
     * Chat is open before the show (coming soon, ad) and while live, but not in preview, rehearsal
     * or VOD.
     */
    val chatAvailable: Boolean get() = (this == COMING_SOON || this == AD || this == LIVE)
    fun isBeforePlaying() = (this == NONE || this == LOADING || this == AD)
    fun isControllable() = (this == PREVIEW || this == REHEARSAL || this == LIVE || this == VOD)
}
