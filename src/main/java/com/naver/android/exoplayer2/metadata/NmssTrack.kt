package com.naver.android.exoplayer2.metadata

import com.google.android.exoplayer2.metadata.Metadata
import kotlinx.parcelize.Parcelize

/**
 * NMSS multi-view track metadata: the id of the track (view) a frame belongs to, and the
 * presentation time of that frame.
 */
@Parcelize
data class NmssTrack(
    val trackId: String,
    val presentationTimeUs: Long
) : Metadata.Entry
