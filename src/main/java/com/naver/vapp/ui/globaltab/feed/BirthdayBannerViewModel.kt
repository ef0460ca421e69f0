package com.naver.vapp.ui.globaltab.feed

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.naver.support.zenrorex.UkeViewModel
import com.naver.vapp.model.feed.PeopleModel
import com.naver.vapp.shared.util.TimeUtils

@Deprecated(
    "click event 처리 후 삭제"
)
class BirthdayBannerViewModel : UkeViewModel<PeopleModel> {

    constructor()
    constructor(peopleModel: PeopleModel) : this() {
        model(peopleModel)
    }

    val delayMillis: Long
        get() = 500

    /**
     * Throws if the own image is empty and the first channel has no profile image.
     */
    val profileImage: String
        get() {
            val model = model()
            // Without an own image, the first channel's profile image is shown
            if (model.imageUrl.isEmpty() && model.channelList.isNotEmpty()) {
                return model.channelList[0].profileImg!!
            }
            return model.imageUrl
        }

    @get:ColorInt
    val backgroundColor: Int
        get() {
            // Without extra data the banner is transparent and shows no hat (resource 0).
            return model()._extra?.backgroundColor ?: Color.TRANSPARENT
        }

    @get:DrawableRes
    val hatIconRes: Int
        get() {
            return model()._extra?.hatIconRes ?: 0
        }

    val birthdayDate: String
        get() {
            return TimeUtils.getBirthdayDate(model().birth)
        }

    /**
     * Nothing is emitted without channels; several channels go out as a list for choosing, a
     * single one directly as its sequence.
     */
    fun emitChannelEvent() {
        val model = model()

        if (model.channelList.isEmpty()) {
            return
        }

        if (model.channelList.size > 1) {
            event().emit(BirthdayBannerEvent.ChannelListEvent(model.channelList))
        } else {
            event().emit(BirthdayBannerEvent.ChannelSeqEvent(model.channelList[0].channelSeq))
        }
    }

    fun emitClickEvent() {
        event().emit(BirthdayBannerEvent.ClickEvent)
    }
}
