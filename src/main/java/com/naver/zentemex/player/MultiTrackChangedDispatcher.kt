package com.naver.zentemex.player

import com.naver.zentemex.MultiTrack

internal class MultiTrackChangedDispatcher(private val track: MultiTrack) {

    fun dispatchMultiTrackChanged(listener: EventListener) {
        // Forwards the stored track to the listener without filtering.
        listener.onMultiTrackChanged(track)
    }
}
