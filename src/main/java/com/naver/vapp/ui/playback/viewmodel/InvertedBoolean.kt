package com.naver.vapp.ui.playback.viewmodel

import io.reactivex.functions.Function

/**
 * Negates each emitted boolean, for streams that need the opposite flag.
 */
object InvertedBoolean : Function<Boolean, Boolean> {
    override fun apply(it: Boolean): Boolean {
        return !it
    }
}
