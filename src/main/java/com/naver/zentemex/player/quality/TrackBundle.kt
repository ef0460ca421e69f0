package com.naver.zentemex.player.quality

data class TrackBundle @JvmOverloads constructor(val videoTracks: List<VideoTrack>? = null,
                       val audioTracks: List<AudioTrack>? = null,
                       val textTracks: List<TextTrack>? = null) {
    companion object {
        val EMPTY: TrackBundle = TrackBundle()
    }

    /**
     * Lazy is fine here since the lists are vals; a null list counts as empty.
     */
    val isEmpty: Boolean by lazy {
        videoTracks.isNullOrEmpty() && audioTracks.isNullOrEmpty() && textTracks.isNullOrEmpty()
    }
    val isAdaptive: Boolean by lazy {
        // Text tracks are not checked.
        videoTracks?.any { it.isAdaptive } == true || audioTracks?.any { it.isAdaptive } == true
    }
}
