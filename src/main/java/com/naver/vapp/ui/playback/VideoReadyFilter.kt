package com.naver.vapp.ui.playback

import com.naver.vapp.base.util.Null
import com.naver.vapp.shared.playback.model.IVideoModel
import io.reactivex.functions.Predicate

object VideoReadyFilter : Predicate<IVideoModel<*>> {

    /**
     * Rejects the null video model placeholder and any model whose screen orientation is not set
     * yet.
     */
    override fun test(it: IVideoModel<*>) = it != Null.nullVideoModel && it.screenOrientation != null
}
