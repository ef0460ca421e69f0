/*
 * Pairs a media URL template with its list of multiple tracks.
 */
package com.naver.zentemex

data class MultiTrackSet(
    val mediaUrlTemplate: String,
    val multiTracks: List<MultiTrack>
) {
    val hasMultiTracks: Boolean
        get() = multiTracks.isNotEmpty()
}
