package com.naver.vapp.model.v.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.naver.support.util.EnumUtils
import com.naver.vapp.model.common.BaseModel
import java.lang.reflect.Type
import tv.vlive.model.RealLightStick
import tv.vlive.model.Stick
import com.naver.support.util.StringUtils
import com.naver.vapp.utils.TimeUtils
import tv.vlive.model.LightStickCounter

open class VideoModel : BaseModel() {
    /**
     * Gson applies this adapter wherever a VideoType is read, so an unrecognized type in a
     * response becomes VOD instead of null.
     */
    @JsonAdapter(VideoType.VideoTypeSerializer::class)
    enum class VideoType {
        LIVE,
        VOD,
        PLAYLIST;

        /**
         * Unlike the JSON adapter, this returns null for unknown or null text, so callers must
         * handle the missing case themselves.
         */
        companion object {
            @JvmStatic
            fun safeParsing(text: String?): VideoType? = EnumUtils.findInByNameIgnoreCase(VideoType.values(), text)
        }

        // Unknown values fall back to VOD
        class VideoTypeSerializer : JsonDeserializer<Enum<VideoType>> {
            /**
             * Matching ignores case, so "live" and "Live" both map to LIVE; a missing or
             * non-string JSON value makes asString throw rather than fall back.
             */
            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Enum<VideoType> =
                VideoType.values().find { it.name.equals(json.asString, true) } ?: VOD
        }
    }

    /**
     * Unknown product types deserialize as NONE, so a new server value is treated like an unpaid
     * video.
     */
    @JsonAdapter(ProductType.ProductTypeSerializer::class)
    enum class ProductType {
        NONE,
        PAID,
        FANSHIP;

        companion object {
            @JvmStatic
            fun safeParsing(text: String?): ProductType = EnumUtils.findInByNameIgnoreCaseOrDefault(ProductType.values(), text, NONE)
        }

        class ProductTypeSerializer : JsonDeserializer<Enum<ProductType>> {
            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Enum<ProductType> =
                ProductType.values().find { it.name.equals(json.asString, true) } ?: NONE
        }
    }

    /**
     * No JSON adapter here, so Gson's default enum handling applies, which needs an exact name
     * match.
     */
    enum class StoreProductType {
        DEFAULT,
        TICKET;

        companion object {
            @JvmStatic
            fun safeParsing(text: String?): StoreProductType? = EnumUtils.findInByNameIgnoreCase(StoreProductType.values(), text)
        }
    }

    /**
     * Unknown statuses deserialize as ENCODING, so isComplete() stays false until the server sends
     * COMPLETE.
     */
    @JsonAdapter(EncodingStatus.EncodingStatusSerializer::class)
    enum class EncodingStatus {
        ENCODING,
        COMPLETE;

        fun isComplete(): Boolean = this == COMPLETE

        companion object {
            @JvmStatic
            fun safeParsing(text: String?): EncodingStatus = EnumUtils.findInByNameIgnoreCaseOrDefault(EncodingStatus.values(), text, EncodingStatus.ENCODING)
        }

        class EncodingStatusSerializer : JsonDeserializer<Enum<EncodingStatus>> {
            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Enum<EncodingStatus> =
                EncodingStatus.values().find { it.name.equals(json.asString, true) } ?: EncodingStatus.ENCODING
        }
    }

    var vodPreviewYn: Boolean = false
        private set

    var exposeStatus: ExposeStatusType? = null

    var representPlaylistSeq: Int = 0

    /**
     * Gson sets these vals reflectively, so the empty defaults only hold when the field is absent
     * from JSON.
     */
    val videoId: String = ""

    var videoSeq: Int = 0

    var channelSeq: Int = 0

    val badgeType: String = ""

    val fanshipBadges: List<String> = mutableListOf()

    var type: VideoType? = null

    var dimension: String = ""

    /**
     * Defaults to true when built by constructor; a response without the field may still leave it
     * false, since Gson can bypass initializers.
     */
    val hevc: Boolean = true

    var thumb: String = ""
        private set

    /**
     * Null input is stored as an empty string so the getter never returns null.
     */
    fun setThumb(thumb: String?) {
        this.thumb = thumb ?: ""
    }

    val willStartAt: String = ""

    val willEndAt: String = ""

    var notice: NoticeLegacy? = null

    var upcomingYn: Boolean = false
        private set

    var rentalYn: Boolean = false

    var showRentalText: Boolean = false

    var commentCount: Long = 0

    var likeCount: Long = 0

    var playCount: Long = 0

    var title: String = ""
        private set

    fun setTitle(title: String?) {
        this.title = title ?: ""
    }

    var rank: Int = 0

    var channelName: String = ""
        private set

    fun setChannelName(channelName: String?) {
        this.channelName = channelName ?: ""
    }

    var channelFanCount: Long = 0
        private set

    var channelProfileImg: String = ""
        private set

    fun setChannelProfileImg(profile: String?) {
        channelProfileImg = profile ?: ""
    }

    var channelPlusType: ChannelPlusType = ChannelPlusType.BASIC

    var channelPlusPublicYn: Boolean = false

    /**
     * Backing fields stay nullable because Gson writes null when the key is missing; public
     * accessors turn that into an empty list.
     */
    @SerializedName("channelPlusChannelSeqList")
    private var _channelPlusChannelSeqList: List<Int>? = null

    val createdAt: String = ""

    var playlist: PlaylistModel? = null

    var playTime: Int = 0

    var status: LiveStatusType? = null

    @SerializedName("realLightSticks")
    private var _realLightSticks: List<RealLightStick>? = null

    var productId: String = ""
        private set

    fun setProductId(productId: String?) {
        this.productId = productId ?: ""
    }

    var productType: ProductType? = null

    var storeProductType: StoreProductType? = null

    var packageProductId: String = ""
        private set

    fun setPackageProductId(packageProductId: String?) {
        this.packageProductId = packageProductId ?: ""
    }

    /**
     * 라이트스틱 응원봉 리스트
     */
    @SerializedName("lightSticks")
    private var _lightSticks: List<Stick>? = null
    /**
     * Each read without data returns a new empty list, so changes to it are not kept on the model.
     */
    val lightSticks: List<Stick>
        get() = _lightSticks ?: mutableListOf()

    val realLightSticks: List<RealLightStick>
        get() = _realLightSticks ?: mutableListOf()

    var advertisement: Advertisement? = null

    /* V Shopping */
    var shoppingBanner: ShoppingBanner? = null
        private set

    /**
     * Returns an empty list rather than null when the server omits the list.
     */
    fun getChannelPlusChannelSeqList(): List<Int> = _channelPlusChannelSeqList ?: mutableListOf()

    var isEnteredScheme: Boolean = false

    /**
     * 방송 시작 일자
     */
    var onAirStartAt = ""
        private set

    fun setOnAirStartAt(onAirStartAt: String?) {
        this.onAirStartAt = onAirStartAt ?: ""
    }

    var specialLiveYn = false
        private set

    @SerializedName("vodOrigin")
    private var _vodOrigin: String? = null
    /**
     * An absent vodOrigin reads as an empty string.
     */
    fun getVodOrigin(): String = _vodOrigin ?: ""

    var liveThumbYn: Boolean = false
        private set

    var hasMoment = false
        private set

    var isRehearsal: Boolean = false

    @SerializedName("recommendedVideoList")
    private var _recommendedVideoList: List<VideoModel>? = null

    // 관련채널 포함 영상 여부 (바로가기)
    var hasRelatedChannel: Boolean = false
        private set

    var encodingStatus: EncodingStatus? = null
        private set

    val recommendedVideoList: List<VideoModel>
        get() = this._recommendedVideoList ?: mutableListOf()

    var screenOrientation: ScreenOrientationType? = null

    var lowLatency: Boolean = false
        private set

    var pickSortOrder: Int = 0

    var ppType: PublishingPointType? = null
        private set
}

val VideoModel.isReplay: Boolean
    get() = "PUBLISHED".equals(getVodOrigin(), ignoreCase = true)

val VideoModel.isVod: Boolean
    get() = type == VideoModel.VideoType.VOD

val VideoModel.isLive: Boolean
    get() = type == VideoModel.VideoType.LIVE

val VideoModel.isPortrait: Boolean
    get() = ScreenOrientationType.VERTICAL == screenOrientation

/**
 * Returns false while encoding status is missing or incomplete, and also while the on-air start
 * time is still in the future.
 */
fun VideoModel.canDownload(): Boolean =
    encodingStatus?.isComplete() ?: false && !TimeUtils.isFutureDateTime(onAirStartAt)

val VideoModel.is360Video: Boolean
    get() = "EXT_360".equals(dimension, ignoreCase = true)

val VideoModel.isPaidVideo: Boolean
    get() = VideoModel.ProductType.PAID == productType || VideoModel.ProductType.FANSHIP == productType

val VideoModel.isChannelPlusChannel: Boolean
    get() = ChannelPlusType.PREMIUM == channelPlusType

val VideoModel.isPlaylistable: Boolean
    get() = (playlist?.videoList?.size ?: 0) > 0

val VideoModel.playlistType: PlaylistType
    get() = playlist?.type ?: PlaylistType.NONE

val VideoModel.isSpecialLiveNormal: Boolean
    get() = !isPaidVideo && specialLiveYn

val VideoModel.isNew: Boolean
    get() = "NEW".equals(badgeType, ignoreCase = true)

/**
 * Safe to call on a null reference; returns false for null, a null list or an empty list.
 */
fun VideoModel?.hasLightStick(): Boolean = this != null && !lightSticks.isNullOrEmpty()

val VideoModel?.totalLikeCount: Long
    get() = LightStickCounter.countLightSticks(this?.lightSticks).toLong()

val VideoModel.isSupportMoment: Boolean
    get() = this.isVod && !this.isPaidVideo && !this.channelPlusPublicYn && !this.is360Video && !this.isComingSoon

val VideoModel.isSupportLowLatency: Boolean
    get() = this.isLive && this.lowLatency && !this.isPaidVideo

fun List<VideoModel>.convertShowRentalText(showRentalText: Boolean) {
    for (video in this) {
        video.showRentalText = showRentalText
    }
}

fun VideoModel.toSimpleString(): String {
    return "#$videoSeq '${StringUtils.ellipsize(title, 10)}'"

}

fun VideoModel.convertToChannelModel() : ChannelModel {
    val model = ChannelModel()
    model.channelSeq = channelSeq
    model.channelPlusType = channelPlusType
    model.setName(channelName)
    model.profileImg = channelProfileImg
    return model
}

/**
 * True when flagged upcoming, when a live video is in waiting status, or when the on-air start
 * lies in the future.
 */
val VideoModel.isComingSoon: Boolean
get() {
    if (upcomingYn) {
        return true
    }
    if (isLive && status?.isWaiting ?: false) {
        return true
    }
    return TimeUtils.isFutureDateTime(onAirStartAt)
}

val VideoModel.isOnAir: Boolean
get() {
    return isLive && status?.isOnAir ?: false
}
val VideoModel.isEnded: Boolean
get() {
    return isLive && status?.isEnded ?: false
}

/**
 * Badge type of the playlist: 2 when every video is channel+ public, 3 when every video is paid,
 * 1 for a multicam playlist, 0 otherwise and -1 when the playlist has no videos.
 */
val VideoModel.playlistBadgeType: Int
get() {
    // Copied to a local so the null check smart-casts for the loop below.
    val playlist = playlist
    if (playlist != null && !playlist.videoList.isNullOrEmpty()) {

        var isAllMedal = true
        var isAllPaid = true

        // Both flags start true and only fall to false, so a single video failing a check clears
        // that flag.
        for (video in playlist.videoList) {
            isAllMedal = isAllMedal and video.channelPlusPublicYn
            isAllPaid = (isAllPaid and video.isPaidVideo)
        }

        // Checked before paid, so a playlist that is both all channel+ public and all paid reports
        // 2.
        if(isAllMedal) {
            return 2
        }

        if(isAllPaid) {
            return 3
        }

        if (playlistType == PlaylistType.MULTICAM) { // mulicam
            return 1
        }
        return 0

    }
    return -1
}
