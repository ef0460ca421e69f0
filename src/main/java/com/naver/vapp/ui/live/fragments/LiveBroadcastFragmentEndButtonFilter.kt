package com.naver.vapp.ui.live.fragments

import com.naver.vapp.ui.live.LiveEvent
import io.reactivex.functions.Predicate

/**
 * Passes only END_BUTTON_PRESSED, which is a separate event from END.
 */
internal object LiveBroadcastFragmentEndButtonFilter : Predicate<LiveEvent> {
    override fun test(event: LiveEvent): Boolean = event == LiveEvent.END_BUTTON_PRESSED
}
