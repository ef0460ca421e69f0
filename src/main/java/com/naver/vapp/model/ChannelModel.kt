package com.naver.vapp.model

import android.os.Parcelable
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.model.moshi.Fallback
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class ChannelModel : Parcelable {
    var agencySeq: Int = 0
    var announce: Announce? = null
    var bannerAdEnabled: Boolean = false
    @Transient
    var basicChannelSeq: Int = 0
    @Transient
    var celebBoardId: Int = 0
    var channelSeq: Long = 0
    @Transient
    var fanBoardId: Int = 0
    var fanCount: Int = 0
    @Transient
    var fanclub: Boolean = false
    @Transient
    var hasRelatedChannel: Boolean = false
    var hideFanshipBanner: Boolean = false
    var noticeYn: Boolean = false
    var onDiscountFanship: Boolean = false
    var postCount: Int = 0
    var subscribed: Boolean = false
    var type: CelebType? = null
    var upcomingYn: Boolean = false
    var videoCommentCount: Long = 0
    var videoCount: Int = 0
    var videoLikeCount: Long = 0
    var videoPlayCount: Long = 0
    var vstoreSeq: Int = 0
    var channelCode: String = ""
    /**
     * Defaults are empty mutable lists and empty strings, so absent JSON keys give empty values,
     * not null.
     */
    var relatedChannelList: List<ChannelModel> = ArrayList()
    var representativeColor: String = ""
    var coverImg: String = ""
    var defaultLiveThumb: String = ""
    var comment: String = ""
    var openAt: String = ""
    var tagContentList: List<TagModel> = ArrayList()
    var popularCountryList: List<String> = ArrayList()
    var subscriberList: List<String> = ArrayList()
    var adCpId: String = ""
    var fanBoardLatestContentUpdateAt: String = ""
    var celebBoardLatestContentUpdateAt: String = ""
    var latestVideoUpdateAt: String = ""
    var latestContentUpdateAt: String = ""
    var latestUpcomingUpdateAt: String = ""
    var vstoreLatestReleaseTime: String = ""
    /**
     * Missing channelPlusType stays BASIC, which makes isChannelPlus false.
     */
    var channelPlusType: ChannelPlusType = ChannelPlusType.BASIC
    var encodedChannelSeq: String = ""
    var name: String = ""
    var channelName: String = ""
    /**
     * Unlike the other strings this one is nullable, so a JSON null is kept here.
     */
    var profileImg: String? = ""

    @JsonClass(generateAdapter = true)
    data class Announce(val url: String = "", val notDisplayDays: Int = 0)

    /**
     * Per the Fallback annotation, an unrecognised type string maps to MEMBER, compared
     * case-insensitively.
     */
    @Fallback(value = "MEMBER", ignoreCase = true)
    enum class CelebType {
        GROUP, MEMBER, AGENCY, MEDIA
    }
}
