package com.naver.vapp.base.player

import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.functions.Function

/**
 * Discards the upstream value and always emits the model given at construction.
 */
class PlaybackApiCheckSecurity4(private val model: IVideoModel<*>) : Function<Any, IVideoModel<*>> {
    override fun apply(it: Any) = model
}
