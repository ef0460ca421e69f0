package com.naver.vapp.ui.playback

import com.naver.vapp.shared.playback.model.IVideoModel
import io.reactivex.functions.BiPredicate

object SameVideoSeqPredicate : BiPredicate<IVideoModel<*>, IVideoModel<*>> {

    /**
     * Two models count as equal when videoSeq matches, even if other fields differ.
     */
    override fun test(t1: IVideoModel<*>, t2: IVideoModel<*>) = t1.videoSeq == t2.videoSeq
}
