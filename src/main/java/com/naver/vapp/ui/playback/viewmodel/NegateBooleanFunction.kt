package com.naver.vapp.ui.playback.viewmodel

import io.reactivex.functions.Function

internal object NegateBooleanFunction : Function<Boolean, Boolean> {
    /**
     * Inverts each emitted flag, so true becomes false and false becomes true.
     */
    override fun apply(it: Boolean) = !it
}
