package com.naver.zentemex.player

internal class LiveMetadataChangedDispatcher(private val metadata: Any) {

    fun dispatchLiveMetadataChanged(listener: EventListener) {
        // Metadata is passed through without checks.
        listener.onLiveMetadataChanged(metadata)
    }
}
