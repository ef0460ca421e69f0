package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent.Metadata, otherwise invoking throws ClassCastException.
 */
internal class MetadataChangedNotifier(val event: PlayerEvent) : (EventListener) -> Unit {
    override fun invoke(l: EventListener) {
        l.onMetadataChanged((event as PlayerEvent.Metadata).metadata)
    }
}
