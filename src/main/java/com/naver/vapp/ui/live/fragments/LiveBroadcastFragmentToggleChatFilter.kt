package com.naver.vapp.ui.live.fragments

import com.naver.vapp.ui.live.LiveEvent
import io.reactivex.functions.Predicate

/**
 * Passes only TOGGLE_CHAT and drops every other LiveEvent.
 */
internal object LiveBroadcastFragmentToggleChatFilter : Predicate<LiveEvent> {
    override fun test(event: LiveEvent): Boolean = event == LiveEvent.TOGGLE_CHAT
}
