package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.post.Photo

class SpecialMessagePhotoViewModel(
    val photo: Photo,
    private val photoClickEvent: SingleLiveEvent<Photo>
) {

    /**
     * Passes this item's photo to the shared event so the screen knows which photo was tapped.
     */
    fun emitPhotoClick() {
        photoClickEvent.value = photo
    }
}
