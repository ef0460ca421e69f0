package com.naver.vapp.ui.v2playback

import io.reactivex.functions.Function
import com.naver.vapp.ui.playback.PlaybackContext

internal object PictureInPictureActiveFilter :
    Function<PlaybackContext.PictureInPictureState, Boolean> {
    override fun apply(it: PlaybackContext.PictureInPictureState): Boolean {
        // Any state except NONE counts as picture-in-picture being active.
        return it != PlaybackContext.PictureInPictureState.NONE
    }
}
