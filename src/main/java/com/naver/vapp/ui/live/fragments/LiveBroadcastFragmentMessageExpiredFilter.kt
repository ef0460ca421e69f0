package com.naver.vapp.ui.live.fragments

import com.naver.vapp.ui.live.LiveEvent
import io.reactivex.functions.Predicate

/**
 * Passes only SHOW_MESSAGE_EXPIRED events and drops every other LiveEvent.
 */
internal object LiveBroadcastFragmentMessageExpiredFilter : Predicate<LiveEvent> {
    override fun test(event: LiveEvent): Boolean = event == LiveEvent.SHOW_MESSAGE_EXPIRED
}
