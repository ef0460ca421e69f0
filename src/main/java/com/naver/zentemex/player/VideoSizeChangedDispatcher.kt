package com.naver.zentemex.player

internal class VideoSizeChangedDispatcher(private val event: PlayerEvent) {

    fun dispatchVideoSizeChanged(listener: EventListener) {
        // The event must be a PlayerEvent.VideoSizeChanged; any other subtype makes the cast throw
        // ClassCastException before the listener runs.
        listener.onVideoSizeChanged(
            (event as PlayerEvent.VideoSizeChanged).width,
            event.height,
            event.unappliedRotationDegrees,
            event.pixelWidthHeightRatio,
        )
    }
}
