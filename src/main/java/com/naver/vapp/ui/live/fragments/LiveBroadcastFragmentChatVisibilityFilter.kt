package com.naver.vapp.ui.live.fragments

import com.naver.vapp.ui.live.LiveEvent
import io.reactivex.functions.Predicate

/**
 * Passes both SHOW_CHAT and HIDE_CHAT so one subscriber handles both.
 */
internal object LiveBroadcastFragmentChatVisibilityFilter : Predicate<LiveEvent> {
    override fun test(event: LiveEvent): Boolean = event == LiveEvent.SHOW_CHAT || event == LiveEvent.HIDE_CHAT
}
