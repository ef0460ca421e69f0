package tv.vlive.ui.home.feed

import com.naver.vapp.model.v.common.ChannelModel

/**
 * ChannelSeqEvent is sent when there is exactly one channel, ChannelListEvent when there are
 * several.
 */
sealed class BirthdayBannerEvent {
    object ClickEvent: BirthdayBannerEvent()
    data class ChannelSeqEvent(val data: Int): BirthdayBannerEvent()
    data class ChannelListEvent(val data: List<ChannelModel>): BirthdayBannerEvent()
}
