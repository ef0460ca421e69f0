package com.naver.vapp.ui.playback

import androidx.core.util.Pair
import io.reactivex.functions.Predicate

object ShowOverlayFilter : Predicate<Pair<PlaybackContext.UiComponent, Boolean>> {

    /**
     * Only an explicit true passes; null and false are dropped.
     */
    override fun test(it: Pair<PlaybackContext.UiComponent, Boolean>) = it.second == true
}
