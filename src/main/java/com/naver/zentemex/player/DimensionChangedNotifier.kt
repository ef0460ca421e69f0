package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent.Dimension, otherwise invoking throws ClassCastException.
 */
internal class DimensionChangedNotifier(val event: PlayerEvent) : (EventListener) -> Unit {
    override fun invoke(l: EventListener) {
        l.onDimensionChanged((event as PlayerEvent.Dimension).mediaDimension)
    }
}
