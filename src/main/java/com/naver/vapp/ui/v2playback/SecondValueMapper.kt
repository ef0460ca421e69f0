package com.naver.vapp.ui.v2playback

import androidx.core.util.Pair

import io.reactivex.functions.Function
import com.naver.vapp.ui.playback.PlaybackContext

object SecondValueMapper : Function<Pair<PlaybackContext.UiComponent, Boolean>, Boolean?> {
    /**
     * Returns the visibility flag only, which may be null, dropping the component.
     */
    override fun apply(t: Pair<PlaybackContext.UiComponent, Boolean>): Boolean? {
        return t.second
    }
}
