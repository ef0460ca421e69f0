package com.naver.vapp.ui.live.fragments

import com.naver.vapp.ui.live.LiveEvent
import io.reactivex.functions.Predicate

/**
 * Passes only DISABLE_ORIENTATION events, and every other LiveEvent is dropped.
 */
internal object LiveBroadcastFragmentObserveOrientationFilter : Predicate<LiveEvent> {
    override fun test(event: LiveEvent): Boolean = event == LiveEvent.DISABLE_ORIENTATION
}
