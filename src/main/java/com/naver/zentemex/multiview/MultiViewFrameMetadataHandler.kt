package com.naver.zentemex.multiview

import com.google.android.exoplayer2.Format
import com.naver.android.exoplayer2.metadata.NmssTrack

class MultiViewFrameMetadataHandler(
    private val onMultiViewFrameAboutToBeRendered: (changeTimeNs: Long, id: String) -> Unit
) {

    private val timestamps = Timestamps()

    fun onMetadata(metadata: NmssTrack) {
        timestamps.addTimestamp(metadata.trackId, metadata.presentationTimeUs)
    }

    fun dispatchFrame(presentationTimeUs: Long, releaseTimeNs: Long, format: Format?) {
        // Picks the newest metadata id at or before this frame's presentation time; frames before
        // any metadata dispatch nothing.
        timestamps.idAt(presentationTimeUs)?.also {
            onMultiViewFrameAboutToBeRendered(releaseTimeNs, it)
        }
    }

    fun reset() {
        // Drops held ids so stale ones are not matched after a seek or new stream.
        timestamps.clear()
    }

}
