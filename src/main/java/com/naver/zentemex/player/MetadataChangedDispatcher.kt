package com.naver.zentemex.player

import com.naver.zentemex.metadata.Metadata

internal class MetadataChangedDispatcher(private val metadata: List<Metadata>) {

    fun dispatchMetadataChanged(listener: EventListener) {
        // The list is handed over as is, including when empty.
        listener.onMetadataChanged(metadata)
    }
}
