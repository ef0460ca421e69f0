package tv.vlive.ui.home.feed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.naver.support.zenrorex.UkeViewModel
import com.naver.vapp.model.v.PeopleModel
import com.naver.vapp.utils.TimeUtils

class BirthdayBannerViewModel: UkeViewModel<PeopleModel>() {

    /**
     * Falls back to 0 when no _extra has been attached to the model.
     */
    @get:ColorInt
    val backgroundColor: Int get() = model().let { it._extra?.backgroundColor ?: 0 }

    /**
     * An empty imageUrl falls back to the first channel's profile image; with no channels the
     * empty string is returned.
     */
    val imageUrl: String get() = model().let { peopleModel -> peopleModel.imageUrl.let { if(it.isEmpty() && peopleModel.channelList.isNotEmpty()) peopleModel.channelList[0].profileImg ?: "" else peopleModel.imageUrl } }

    val birthdayDate: String get() = TimeUtils.getBirthdayDate(model().birth)

    @get:DrawableRes
    val hatIconRes: Int get() = model()._extra?.hatIconRes ?: 0

    /**
     * No event is sent for a model without channels.
     */
    fun sendChannelEvent() {
        val model = model()
        if(model.channelList.isEmpty()) {
            return
        }
        if(model.channelList.size > 1) {
            event().emit(BirthdayBannerEvent.ChannelListEvent(model.channelList))
        } else {
            event().emit(BirthdayBannerEvent.ChannelSeqEvent(model.channelList[0].channelSeq))
        }
    }

    fun sendClickEvent() {
        event().emit(BirthdayBannerEvent.ClickEvent)
    }

    /**
     * Fixed at 500 ms whatever the model.
     */
    val durationMillis: Long
        get() = 500

}
