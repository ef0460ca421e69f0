package com.naver.vapp.ui.playback

import io.reactivex.functions.Predicate

object ShutterThumbnailFilter : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        // Lets through only true values.
        return it
    }
}
