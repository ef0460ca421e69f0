package com.naver.vapp.ui.playback

import androidx.core.util.Pair
import io.reactivex.functions.Function

object ShowOverlayComponentMapper : Function<Pair<PlaybackContext.UiComponent, Boolean>, PlaybackContext.UiComponent> {

    /**
     * Throws if the component is null; pair with ShowOverlayFilter upstream.
     */
    override fun apply(it: Pair<PlaybackContext.UiComponent, Boolean>) = it.first!!
}
