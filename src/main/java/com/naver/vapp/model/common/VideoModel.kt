package com.naver.vapp.model.common

import android.os.Parcelable
import com.naver.vapp.model.ChannelPlusType
import com.naver.vapp.model.gson.Exclude
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.EncodingStatus
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.ProductType
import com.naver.vapp.model.vfan.post.PublishStatus
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so the generated Moshi adapter can fill in any field
 * missing from the JSON. Parcelize writes only these constructor properties into the Parcel.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VideoModel(
    val videoId: String = "",
    val liveThumbYn: Boolean = false,
    val badgeType: String = "",
    val fanshipBadges: List<String> = ArrayList(),
    val vodPreviewYn: Boolean = false,
    val specialLiveYn: Boolean = false,
    val vodOrigin: String = "",
    val status: LiveStatusType? = null,
    val encodingStatus: EncodingStatus? = null,
    val exposeStatus: ExposeStatusType? = null,
    val ppType: PublishingPointType? = null,
    val notice: NoticeModel? = null,
    val shoppingBanner: ShoppingBanner? = null,
    @Exclude val recommendedVideoList: List<VideoModel> = ArrayList(),
    val channelPlusChannelSeqList: List<Int> = ArrayList(),
    val lightSticks: List<Stick> = ArrayList(),
    val realLightSticks: List<RealLightStick> = ArrayList(),
    val hevc: Boolean = true,
    val lowLatency: Boolean = false,
    val hasMoment: Boolean = false,
    val hasRelatedChannel: Boolean = false,
    val channelFanCount: Long = 0L,
    val willStartAt: String = "",
    val willEndAt: String = "",
    val createdAt: String = "",
    val isMembershipVideo: Boolean = false
) : BaseModel(),
    IVideo,
    Parcelable {

    /**
     * Properties declared in the body are left out by Parcelize, so after a Parcel round trip they
     * fall back to the defaults shown here. They are also outside equals, hashCode and copy.
     */
    var advertisement: Advertisement? = null
    var channelPlusPublicYn: Boolean = false
    var channelSeq: Long = 0
    var commentCount: Long = 0
    var isEnteredScheme: Boolean = false
    var isRehearsal: Boolean = false
    var likeCount: Long = 0
    var pickSortOrder: Int = 0
    var playCount: Long = 0
    var playTime: Long = 0
    /**
     * Unlike the other body properties, this one and recommendedVideoList carry the Exclude
     * marker.
     */
    @Exclude var playlist: PlaylistModel? = null
    var productType: ProductType? = null
    var rank: Int = 0
    var rentalYn: Boolean = false
    var representPlaylistSeq: Long = 0
    var screenOrientation: ScreenOrientationType? = null
    var showRentalText: Boolean = false
    var storeProductType: StoreProductType? = null
    var type: OfficialVideo.VideoType? = null
    var upcomingYn: Boolean = false
    var videoSeq: Long = 0
    var dimension: String = ""
    var thumb: String = ""
    var title: String = ""
    var channelName: String = ""
    var channelProfileImg: String = ""
    var productId: String = ""
    /**
     * Non-null defaults mean a video that gives no values reads as a basic channel and as
     * published.
     */
    var channelPlusType: ChannelPlusType = ChannelPlusType.BASIC
    var packageProductId: String = ""
    var onAirStartAt: String = ""
    var publishStatus: PublishStatus = PublishStatus.PUBLISHED

    /**
     * With the default of null, a video whose store product type was never set matches neither
     * constant.
     */
    enum class StoreProductType {
        DEFAULT, TICKET
    }
}
