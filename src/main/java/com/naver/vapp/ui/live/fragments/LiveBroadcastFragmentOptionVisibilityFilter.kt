package com.naver.vapp.ui.live.fragments

import com.naver.vapp.ui.live.LiveEvent
import io.reactivex.functions.Predicate

/**
 * Passes both SHOW_OPTION and HIDE_OPTION, so one subscriber handles showing and hiding.
 */
internal object LiveBroadcastFragmentOptionVisibilityFilter : Predicate<LiveEvent> {
    override fun test(event: LiveEvent): Boolean = event == LiveEvent.SHOW_OPTION || event == LiveEvent.HIDE_OPTION
}
