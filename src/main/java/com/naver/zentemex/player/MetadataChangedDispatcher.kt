package com.naver.zentemex.player

internal class MetadataChangedDispatcher(private val metadata: List<Metadata>) {

    fun dispatchMetadataChanged(listener: EventListener) {
        // The list is handed over as is, including when empty.
        listener.onMetadataChanged(metadata)
    }
}
