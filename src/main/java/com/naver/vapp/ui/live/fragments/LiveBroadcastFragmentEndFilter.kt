package com.naver.vapp.ui.live.fragments

import com.naver.vapp.ui.live.LiveEvent
import io.reactivex.functions.Predicate

/**
 * Passes only END events and drops every other LiveEvent.
 */
internal object LiveBroadcastFragmentEndFilter : Predicate<LiveEvent> {
    override fun test(event: LiveEvent): Boolean = event == LiveEvent.END
}
