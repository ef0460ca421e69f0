package com.naver.vapp.ui.playback

import com.naver.vapp.shared.playback.model.IVideoModel
import io.reactivex.functions.Predicate

object VideoSeqFilter : Predicate<IVideoModel<*>> {

    /**
     * Drops models whose videoSeq is -1.
     */
    override fun test(it: IVideoModel<*>) = it.videoSeq != -1L
}
