package com.naver.vapp.ui.playback

class SameEventFilter(private val event: PlaybackContext.Event) : (Any?) -> Boolean {
    /**
     * Plain equality against the event given at construction; null input gives false.
     */
    override fun invoke(p1: Any?) = p1 == event
}
