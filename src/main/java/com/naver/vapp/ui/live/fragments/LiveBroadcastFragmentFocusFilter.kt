package com.naver.vapp.ui.live.fragments

import com.naver.vapp.ui.live.LiveEvent
import io.reactivex.functions.Predicate

/**
 * Passes only HAS_FOCUS events and drops every other LiveEvent.
 */
internal object LiveBroadcastFragmentFocusFilter : Predicate<LiveEvent> {
    override fun test(event: LiveEvent): Boolean = event == LiveEvent.HAS_FOCUS
}
