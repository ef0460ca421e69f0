package com.naver.vapp.base.player

import com.naver.vapp.model.store.main.Stick

import io.reactivex.functions.Function

/**
 * Error fallback that replaces any failure with the Stick given at construction.
 */
class PlaybackApiCheckRight4(private val stick: Stick) : Function<Throwable, Stick> {
    override fun apply(it: Throwable) = stick
}
