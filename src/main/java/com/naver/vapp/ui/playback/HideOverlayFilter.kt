package com.naver.vapp.ui.playback

import androidx.core.util.Pair
import io.reactivex.functions.Predicate

object HideOverlayFilter : Predicate<Pair<PlaybackContext.UiComponent, Boolean>> {

    /**
     * A null second counts as hide, so false and null both pass.
     */
    override fun test(it: Pair<PlaybackContext.UiComponent, Boolean>) = it.second != true
}
