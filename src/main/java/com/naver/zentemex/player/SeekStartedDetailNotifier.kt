package com.naver.zentemex.player

/**
 * Same as SeekStartedNotifier, but also passes the event's lastPosition; event must be SeekStart.
 */
internal class SeekStartedDetailNotifier(
    val event: PlayerEvent,
    val isSeekByUser: Boolean
) : (EventListener) -> Unit {
    override fun invoke(l: EventListener) {
        l.onSeekStarted(
            (event as PlayerEvent.SeekStart).position,
            event.lastPosition,
            isSeekByUser
        )
    }
}
