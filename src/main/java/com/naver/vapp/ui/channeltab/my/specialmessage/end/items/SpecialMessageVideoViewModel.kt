package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.post.Video

class SpecialMessageVideoViewModel(
    val video: Video,
    private val videoClickEvent: SingleLiveEvent<Video>
) {

    /**
     * Passes this item's video to the shared event so the screen knows which video was tapped.
     */
    fun emitVideoClick() {
        videoClickEvent.value = video
    }
}
