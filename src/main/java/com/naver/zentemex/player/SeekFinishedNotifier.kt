package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent.SeekFinished; isSeekByUser is passed through unchanged to
 * listeners.
 */
internal class SeekFinishedNotifier(
    val event: PlayerEvent,
    val isSeekByUser: Boolean
) : (EventListener) -> Unit {
    override fun invoke(l: EventListener) {
        l.onSeekFinished(
            (event as PlayerEvent.SeekFinished).position,
            isSeekByUser
        )
    }
}
