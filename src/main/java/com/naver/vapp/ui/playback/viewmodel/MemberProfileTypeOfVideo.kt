package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.functions.Function

/**
 * Maps a video to its member profile type for an Rx stream, with no NONE fallback.
 */
object MemberProfileTypeOfVideo : Function<IVideoModel<*>, OfficialProfileType> {
    override fun apply(it: IVideoModel<*>): OfficialProfileType {
        return it.memberProfileType
    }
}
