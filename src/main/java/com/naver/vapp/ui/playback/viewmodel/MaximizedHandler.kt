package com.naver.vapp.ui.playback.viewmodel

import io.reactivex.functions.Function

internal object MaximizedHandler : Function<Boolean, Unit> {
    /**
     * Each emission becomes Unit; handleMaximized has an empty body.
     */
    override fun apply(it: Boolean) = handleMaximized(it)

    // The value is ignored; every emission maps to Unit.
    fun handleMaximized(it: Boolean) {
    }
}
