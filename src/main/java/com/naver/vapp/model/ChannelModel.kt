package com.naver.vapp.model

import android.os.Parcel
import android.os.Parcelable
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.model.moshi.Fallback
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import kotlinx.parcelize.Parceler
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

    /**
     * Parcelize writes only primary-constructor properties, and every property here is in the
     * body, so they are written and read by hand; both sides must keep the same order.
     */
    companion object : Parceler<ChannelModel> {
        override fun ChannelModel.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(agencySeq)
            parcel.writeString(announce?.url)
            parcel.writeInt(announce?.notDisplayDays ?: 0)
            parcel.writeInt(if (bannerAdEnabled) 1 else 0)
            parcel.writeInt(basicChannelSeq)
            parcel.writeInt(celebBoardId)
            parcel.writeLong(channelSeq)
            parcel.writeInt(fanBoardId)
            parcel.writeInt(fanCount)
            parcel.writeInt(if (fanclub) 1 else 0)
            parcel.writeInt(if (hasRelatedChannel) 1 else 0)
            parcel.writeInt(if (hideFanshipBanner) 1 else 0)
            parcel.writeInt(if (noticeYn) 1 else 0)
            parcel.writeInt(if (onDiscountFanship) 1 else 0)
            parcel.writeInt(postCount)
            parcel.writeInt(if (subscribed) 1 else 0)
            parcel.writeString(type?.name)
            parcel.writeInt(if (upcomingYn) 1 else 0)
            parcel.writeLong(videoCommentCount)
            parcel.writeInt(videoCount)
            parcel.writeLong(videoLikeCount)
            parcel.writeLong(videoPlayCount)
            parcel.writeInt(vstoreSeq)
            parcel.writeString(channelCode)
            parcel.writeList(relatedChannelList)
            parcel.writeString(representativeColor)
            parcel.writeString(coverImg)
            parcel.writeString(defaultLiveThumb)
            parcel.writeString(comment)
            parcel.writeString(openAt)
            parcel.writeList(tagContentList)
            parcel.writeStringList(popularCountryList)
            parcel.writeStringList(subscriberList)
            parcel.writeString(adCpId)
            parcel.writeString(fanBoardLatestContentUpdateAt)
            parcel.writeString(celebBoardLatestContentUpdateAt)
            parcel.writeString(latestVideoUpdateAt)
            parcel.writeString(latestContentUpdateAt)
            parcel.writeString(latestUpcomingUpdateAt)
            parcel.writeString(vstoreLatestReleaseTime)
            parcel.writeString(channelPlusType.name)
            parcel.writeString(encodedChannelSeq)
            parcel.writeString(name)
            parcel.writeString(channelName)
            parcel.writeString(profileImg)
        }

        override fun create(parcel: Parcel): ChannelModel = ChannelModel().apply {
            agencySeq = parcel.readInt()
            val announceUrl = parcel.readString()
            val notDisplayDays = parcel.readInt()
            announce = announceUrl?.let { Announce(it, notDisplayDays) }
            bannerAdEnabled = parcel.readInt() != 0
            basicChannelSeq = parcel.readInt()
            celebBoardId = parcel.readInt()
            channelSeq = parcel.readLong()
            fanBoardId = parcel.readInt()
            fanCount = parcel.readInt()
            fanclub = parcel.readInt() != 0
            hasRelatedChannel = parcel.readInt() != 0
            hideFanshipBanner = parcel.readInt() != 0
            noticeYn = parcel.readInt() != 0
            onDiscountFanship = parcel.readInt() != 0
            postCount = parcel.readInt()
            subscribed = parcel.readInt() != 0
            type = parcel.readString()?.let { CelebType.valueOf(it) }
            upcomingYn = parcel.readInt() != 0
            videoCommentCount = parcel.readLong()
            videoCount = parcel.readInt()
            videoLikeCount = parcel.readLong()
            videoPlayCount = parcel.readLong()
            vstoreSeq = parcel.readInt()
            channelCode = parcel.readString()!!
            relatedChannelList = ArrayList<ChannelModel>().also { parcel.readList(it, ChannelModel::class.java.classLoader) }
            representativeColor = parcel.readString()!!
            coverImg = parcel.readString()!!
            defaultLiveThumb = parcel.readString()!!
            comment = parcel.readString()!!
            openAt = parcel.readString()!!
            tagContentList = ArrayList<TagModel>().also { parcel.readList(it, TagModel::class.java.classLoader) }
            popularCountryList = ArrayList<String>().also { parcel.readStringList(it) }
            subscriberList = ArrayList<String>().also { parcel.readStringList(it) }
            adCpId = parcel.readString()!!
            fanBoardLatestContentUpdateAt = parcel.readString()!!
            celebBoardLatestContentUpdateAt = parcel.readString()!!
            latestVideoUpdateAt = parcel.readString()!!
            latestContentUpdateAt = parcel.readString()!!
            latestUpcomingUpdateAt = parcel.readString()!!
            vstoreLatestReleaseTime = parcel.readString()!!
            channelPlusType = ChannelPlusType.valueOf(parcel.readString()!!)
            encodedChannelSeq = parcel.readString()!!
            name = parcel.readString()!!
            channelName = parcel.readString()!!
            profileImg = parcel.readString()
        }
    }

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
