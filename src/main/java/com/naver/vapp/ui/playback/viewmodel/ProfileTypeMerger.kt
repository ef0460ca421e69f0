package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.vfan.post.OfficialProfileType

import io.reactivex.functions.BiFunction

// Prefers the second type unless it is NONE
object ProfileTypeMerger : BiFunction<OfficialProfileType, OfficialProfileType, OfficialProfileType> {
    override fun apply(
        t1: OfficialProfileType,
        t2: OfficialProfileType
    ): OfficialProfileType {
        // A non-NONE second value always wins; otherwise the first is returned, which may itself
        // be NONE.
        return if (t2 != OfficialProfileType.NONE) {
            t2
        } else if (t1 == OfficialProfileType.NONE) {
            OfficialProfileType.NONE
        } else {
            t1
        }
    }
}
