package com.naver.vapp.ui.playback

import io.reactivex.functions.Predicate

object UserInteractionFilter : Predicate<PlaybackContext.Event> {

    /**
     * Keeps only USER_INTERACTION events and drops every other event.
     */
    override fun test(e: PlaybackContext.Event): Boolean = e == PlaybackContext.Event.USER_INTERACTION
}
