package com.naver.vapp.ui.v2playback

import androidx.core.util.Pair

import io.reactivex.functions.Predicate
import com.naver.vapp.ui.playback.PlaybackContext

class ShowComponentFilter(private val component: PlaybackContext.UiComponent) :
    Predicate<Pair<PlaybackContext.UiComponent, Boolean>> {
    /**
     * Matches a show event for this component; a null flag throws instead of matching.
     */
    override fun test(e: Pair<PlaybackContext.UiComponent, Boolean>): Boolean {
        return e.first == component && e.second!!
    }
}
