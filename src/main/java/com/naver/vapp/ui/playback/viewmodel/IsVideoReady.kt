package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.base.util.Null
import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.functions.Predicate

object IsVideoReady : Predicate<IVideoModel<*>> {
    override fun test(it: IVideoModel<*>): Boolean {
        // Rehearsal videos count as ready regardless; others need a non-placeholder model and a
        // known orientation.
        return it != Null.nullVideoModel && it.screenOrientation != null || it.isRehearsal
    }
}
