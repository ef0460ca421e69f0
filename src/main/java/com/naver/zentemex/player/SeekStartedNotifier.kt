package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent.SeekStart; isSeekByUser is passed through unchanged to
 * listeners.
 */
internal class SeekStartedNotifier(
    val event: PlayerEvent,
    val isSeekByUser: Boolean
) : (EventListener) -> Unit {
    override fun invoke(l: EventListener) {
        l.onSeekStarted(
            (event as PlayerEvent.SeekStart).position,
            isSeekByUser
        )
    }
}
