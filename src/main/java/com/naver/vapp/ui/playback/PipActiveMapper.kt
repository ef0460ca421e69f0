package com.naver.vapp.ui.playback

import io.reactivex.functions.Function

object PipActiveMapper : Function<PlaybackContext.PictureInPictureState, Boolean> {

    /**
     * Every state except NONE counts as picture in picture being active.
     */
    override fun apply(it: PlaybackContext.PictureInPictureState): Boolean =
        it != PlaybackContext.PictureInPictureState.NONE
}
