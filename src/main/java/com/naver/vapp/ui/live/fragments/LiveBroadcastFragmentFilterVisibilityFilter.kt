package com.naver.vapp.ui.live.fragments

import com.naver.vapp.ui.live.LiveEvent
import io.reactivex.functions.Predicate

/**
 * Passes both SHOW_FILTER and HIDE_FILTER so one subscriber handles both.
 */
internal object LiveBroadcastFragmentFilterVisibilityFilter : Predicate<LiveEvent> {
    override fun test(event: LiveEvent): Boolean = event == LiveEvent.SHOW_FILTER || event == LiveEvent.HIDE_FILTER
}
