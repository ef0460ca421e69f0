package com.naver.vapp.model.common

import com.naver.vapp.model.ChannelPlusType
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.EncodingStatus
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.ProductType
import com.naver.vapp.model.vfan.post.PublishStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes VideoModel field by field. Constructor parameters go through the defaults-aware
 * constructor. The remaining properties are assigned after construction.
 */
class VideoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoModel>() {

    /**
     * The position of each name here is the index that selectName returns, so the order must stay
     * in step with the branches in fromJson. Entries 0 to 25 are constructor parameters and 26
     * onward are properties set after construction.
     */
    private val options = JsonReader.Options.of(
        "videoId",
        "liveThumbYn",
        "badgeType",
        "fanshipBadges",
        "vodPreviewYn",
        "specialLiveYn",
        "vodOrigin",
        "status",
        "encodingStatus",
        "exposeStatus",
        "ppType",
        "notice",
        "shoppingBanner",
        "recommendedVideoList",
        "channelPlusChannelSeqList",
        "lightSticks",
        "realLightSticks",
        "hevc",
        "lowLatency",
        "hasMoment",
        "hasRelatedChannel",
        "channelFanCount",
        "willStartAt",
        "willEndAt",
        "createdAt",
        "isMembershipVideo",
        "advertisement",
        "channelName",
        "channelPlusPublicYn",
        "channelPlusType",
        "channelProfileImg",
        "channelSeq",
        "commentCount",
        "dimension",
        "isEnteredScheme",
        "isRehearsal",
        "likeCount",
        "onAirStartAt",
        "packageProductId",
        "pickSortOrder",
        "playCount",
        "playTime",
        "playlist",
        "productId",
        "productType",
        "publishStatus",
        "rank",
        "rentalYn",
        "representPlaylistSeq",
        "screenOrientation",
        "showRentalText",
        "storeProductType",
        "thumb",
        "title",
        "type",
        "upcomingYn",
        "videoSeq"
    )

    /**
     * Each lookup passes the JSON name so that the adapter's error messages can point at the
     * field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "videoId")

    /**
     * This uses the primitive boolean type, so a JSON null is returned as null and then rejected
     * by the unexpectedNull checks below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "liveThumbYn")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "fanshipBadges"
    )

    private val nullableLiveStatusTypeAdapter: JsonAdapter<LiveStatusType?> = moshi.adapter(
        LiveStatusType::class.java, emptySet(),
        "status"
    )

    private val nullableEncodingStatusAdapter: JsonAdapter<EncodingStatus?> = moshi.adapter(
        EncodingStatus::class.java,
        emptySet(), "encodingStatus"
    )

    private val nullableExposeStatusTypeAdapter: JsonAdapter<ExposeStatusType?> =
        moshi.adapter(ExposeStatusType::class.java, emptySet(), "exposeStatus")

    private val nullablePublishingPointTypeAdapter: JsonAdapter<PublishingPointType?> = moshi.adapter(
        PublishingPointType::class.java, emptySet(),
        "ppType"
    )

    private val nullableNoticeModelAdapter: JsonAdapter<NoticeModel?> =
        moshi.adapter(NoticeModel::class.java, emptySet(), "notice")

    private val nullableShoppingBannerAdapter: JsonAdapter<ShoppingBanner?> =
        moshi.adapter(ShoppingBanner::class.java, emptySet(), "shoppingBanner")

    private val listOfVideoModelAdapter: JsonAdapter<List<VideoModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            VideoModel::class.java
        ), emptySet(), "recommendedVideoList"
    )

    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ), emptySet(), "channelPlusChannelSeqList"
    )

    private val listOfStickAdapter: JsonAdapter<List<Stick>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Stick::class.java
        ), emptySet(), "lightSticks"
    )

    private val listOfRealLightStickAdapter: JsonAdapter<List<RealLightStick>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RealLightStick::class.java
        ), emptySet(), "realLightSticks"
    )

    /**
     * The primitive long type is used for every Long field, not only channelFanCount, so all of
     * them reject JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "channelFanCount")

    private val nullableAdvertisementAdapter: JsonAdapter<Advertisement?> =
        moshi.adapter(Advertisement::class.java, emptySet(), "advertisement")

    private val channelPlusTypeAdapter: JsonAdapter<ChannelPlusType> =
        moshi.adapter(ChannelPlusType::class.java, emptySet(), "channelPlusType")

    /**
     * This is shared by pickSortOrder and rank, and a JSON null in either one throws.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pickSortOrder")

    private val nullablePlaylistModelAdapter: JsonAdapter<PlaylistModel?> =
        moshi.adapter(PlaylistModel::class.java, emptySet(), "playlist")

    private val nullableProductTypeAdapter: JsonAdapter<ProductType?> =
        moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val publishStatusAdapter: JsonAdapter<PublishStatus> =
        moshi.adapter(PublishStatus::class.java, emptySet(), "publishStatus")

    private val nullableScreenOrientationTypeAdapter: JsonAdapter<ScreenOrientationType?> =
        moshi.adapter(ScreenOrientationType::class.java, emptySet(), "screenOrientation")

    private val nullableStoreProductTypeAdapter: JsonAdapter<VideoModel.StoreProductType?> = moshi.adapter(
        VideoModel.StoreProductType::class.java,
        emptySet(), "storeProductType"
    )

    private val nullableVideoTypeAdapter: JsonAdapter<OfficialVideo.VideoType?> =
        moshi.adapter(OfficialVideo.VideoType::class.java, emptySet(), "type")

    /**
     * Caches the reflective constructor lookup across calls. If two threads race, both resolve the
     * same constructor, so the later write is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<VideoModel>? = null

    /**
     * Unknown keys are skipped. When a key repeats, the last value wins, and clearing its mask bit
     * again has no further effect. A JSON null for any non-nullable field throws instead of
     * falling back to the default.
     */
    override fun fromJson(reader: JsonReader): VideoModel {
        // Each cleared bit marks a constructor parameter that was read from the JSON
        var mask0 = -1
        // Primitive-typed parameters start at false or 0L rather than null, because reflection
        // cannot pass null into a primitive slot. While a field's mask bit stays set, the
        // constructor ignores the value and applies the declared default.
        var videoId: String? = null
        var liveThumbYn: Boolean? = false
        var badgeType: String? = null
        var fanshipBadges: List<String>? = null
        var vodPreviewYn: Boolean? = false
        var specialLiveYn: Boolean? = false
        var vodOrigin: String? = null
        var status: LiveStatusType? = null
        var encodingStatus: EncodingStatus? = null
        var exposeStatus: ExposeStatusType? = null
        var ppType: PublishingPointType? = null
        var notice: NoticeModel? = null
        var shoppingBanner: ShoppingBanner? = null
        var recommendedVideoList: List<VideoModel>? = null
        var channelPlusChannelSeqList: List<Int>? = null
        var lightSticks: List<Stick>? = null
        var realLightSticks: List<RealLightStick>? = null
        var hevc: Boolean? = false
        var lowLatency: Boolean? = false
        var hasMoment: Boolean? = false
        var hasRelatedChannel: Boolean? = false
        var channelFanCount: Long? = 0L
        var willStartAt: String? = null
        var willEndAt: String? = null
        var createdAt: String? = null
        var isMembershipVideo: Boolean? = false
        var advertisement: Advertisement? = null
        // The _set flags tell "absent" apart from "explicitly null" for nullable properties
        // outside the constructor. Without them, a JSON null could not override a non-null
        // default.
        var advertisement_set = false
        var channelName: String? = null
        var channelPlusPublicYn: Boolean? = null
        var channelPlusType: ChannelPlusType? = null
        var channelProfileImg: String? = null
        var channelSeq: Long? = null
        var commentCount: Long? = null
        var dimension: String? = null
        var isEnteredScheme: Boolean? = null
        var isRehearsal: Boolean? = null
        var likeCount: Long? = null
        var onAirStartAt: String? = null
        var packageProductId: String? = null
        var pickSortOrder: Int? = null
        var playCount: Long? = null
        var playTime: Long? = null
        var playlist: PlaylistModel? = null
        var playlist_set = false
        var productId: String? = null
        var productType: ProductType? = null
        var productType_set = false
        var publishStatus: PublishStatus? = null
        var rank: Int? = null
        var rentalYn: Boolean? = null
        var representPlaylistSeq: Long? = null
        var screenOrientation: ScreenOrientationType? = null
        var screenOrientation_set = false
        var showRentalText: Boolean? = null
        var storeProductType: VideoModel.StoreProductType? = null
        var storeProductType_set = false
        var thumb: String? = null
        var title: String? = null
        var _type: OfficialVideo.VideoType? = null
        var _type_set = false
        var upcomingYn: Boolean? = null
        var videoSeq: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Returns -1 for any name that is not in options.
            val index = reader.selectName(options)
            // Both the name and its value must be consumed, or the reader would be left mid-field.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            val result = when (index) {
                0 -> { videoId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoId", "videoId", reader)
                    // Each mask literal has only bit i clear for parameter i. For example,
                    // 0xfffffffe clears bit 0 and 0xfffdffff clears bit 17, so reading videoId and
                    // hevc gives mask0 = 0xfffdfffe.
                    0xfffffffeL }
                1 -> { liveThumbYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liveThumbYn", "liveThumbYn", reader)
                    0xfffffffdL }
                2 -> { badgeType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeType", "badgeType", reader)
                    0xfffffffbL }
                3 -> { fanshipBadges = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fanshipBadges", "fanshipBadges", reader)
                    0xfffffff7L }
                4 -> { vodPreviewYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vodPreviewYn", "vodPreviewYn", reader)
                    0xffffffefL }
                5 -> { specialLiveYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("specialLiveYn", "specialLiveYn", reader)
                    0xffffffdfL }
                6 -> { vodOrigin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vodOrigin", "vodOrigin", reader)
                    0xffffffbfL }
                7 -> { status = nullableLiveStatusTypeAdapter.fromJson(reader)
                    0xffffff7fL }
                8 -> { encodingStatus = nullableEncodingStatusAdapter.fromJson(reader)
                    0xfffffeffL }
                9 -> { exposeStatus = nullableExposeStatusTypeAdapter.fromJson(reader)
                    0xfffffdffL }
                10 -> { ppType = nullablePublishingPointTypeAdapter.fromJson(reader)
                    0xfffffbffL }
                11 -> { notice = nullableNoticeModelAdapter.fromJson(reader)
                    0xfffff7ffL }
                12 -> { shoppingBanner = nullableShoppingBannerAdapter.fromJson(reader)
                    0xffffefffL }
                13 -> { recommendedVideoList = listOfVideoModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recommendedVideoList", "recommendedVideoList", reader)
                    0xffffdfffL }
                14 -> { channelPlusChannelSeqList = listOfIntAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelPlusChannelSeqList", "channelPlusChannelSeqList", reader)
                    0xffffbfffL }
                15 -> { lightSticks = listOfStickAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lightSticks", "lightSticks", reader)
                    0xffff7fffL }
                16 -> { realLightSticks = listOfRealLightStickAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("realLightSticks", "realLightSticks", reader)
                    0xfffeffffL }
                17 -> { hevc = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hevc", "hevc", reader)
                    0xfffdffffL }
                18 -> { lowLatency = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lowLatency", "lowLatency", reader)
                    0xfffbffffL }
                19 -> { hasMoment = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasMoment", "hasMoment", reader)
                    0xfff7ffffL }
                20 -> { hasRelatedChannel = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasRelatedChannel", "hasRelatedChannel", reader)
                    0xffefffffL }
                21 -> { channelFanCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelFanCount", "channelFanCount", reader)
                    0xffdfffffL }
                22 -> { willStartAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("willStartAt", "willStartAt", reader)
                    0xffbfffffL }
                23 -> { willEndAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("willEndAt", "willEndAt", reader)
                    0xff7fffffL }
                24 -> { createdAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    0xfeffffffL }
                25 -> { isMembershipVideo = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMembershipVideo", "isMembershipVideo", reader)
                    0xfdffffffL }
                // From index 26 on, a field is not a constructor parameter. The branch uses
                // continue so that mask0 is left untouched.
                26 -> {
                    advertisement = nullableAdvertisementAdapter.fromJson(reader)
                    advertisement_set = true
                    continue
                }
                27 -> { channelName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelName", "channelName", reader)
                    continue }
                28 -> { channelPlusPublicYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelPlusPublicYn", "channelPlusPublicYn", reader)
                    continue }
                29 -> { channelPlusType = channelPlusTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelPlusType", "channelPlusType", reader)
                    continue }
                30 -> { channelProfileImg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelProfileImg", "channelProfileImg", reader)
                    continue }
                31 -> { channelSeq = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelSeq", "channelSeq", reader)
                    continue }
                32 -> { commentCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commentCount", "commentCount", reader)
                    continue }
                33 -> { dimension = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dimension", "dimension", reader)
                    continue }
                34 -> { isEnteredScheme = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnteredScheme", "isEnteredScheme", reader)
                    continue }
                35 -> { isRehearsal = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRehearsal", "isRehearsal", reader)
                    continue }
                36 -> { likeCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("likeCount", "likeCount", reader)
                    continue }
                37 -> { onAirStartAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("onAirStartAt", "onAirStartAt", reader)
                    continue }
                38 -> { packageProductId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("packageProductId", "packageProductId", reader)
                    continue }
                39 -> { pickSortOrder = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pickSortOrder", "pickSortOrder", reader)
                    continue }
                40 -> { playCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playCount", "playCount", reader)
                    continue }
                41 -> { playTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playTime", "playTime", reader)
                    continue }
                42 -> {
                    playlist = nullablePlaylistModelAdapter.fromJson(reader)
                    playlist_set = true
                    continue
                }
                43 -> { productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)
                    continue }
                44 -> {
                    productType = nullableProductTypeAdapter.fromJson(reader)
                    productType_set = true
                    continue
                }
                45 -> { publishStatus = publishStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publishStatus", "publishStatus", reader)
                    continue }
                46 -> { rank = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rank", "rank", reader)
                    continue }
                47 -> { rentalYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rentalYn", "rentalYn", reader)
                    continue }
                48 -> { representPlaylistSeq = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("representPlaylistSeq", "representPlaylistSeq", reader)
                    continue }
                49 -> {
                    screenOrientation = nullableScreenOrientationTypeAdapter.fromJson(reader)
                    screenOrientation_set = true
                    continue
                }
                50 -> { showRentalText = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showRentalText", "showRentalText", reader)
                    continue }
                51 -> {
                    storeProductType = nullableStoreProductTypeAdapter.fromJson(reader)
                    storeProductType_set = true
                    continue
                }
                52 -> { thumb = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumb", "thumb", reader)
                    continue }
                53 -> { title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                    continue }
                54 -> {
                    _type = nullableVideoTypeAdapter.fromJson(reader)
                    _type_set = true
                    continue
                }
                55 -> { upcomingYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("upcomingYn", "upcomingYn", reader)
                    continue }
                56 -> { videoSeq = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoSeq", "videoSeq", reader)
                    continue }
                else -> continue
            }
            // Only constructor fields reach this point. Bits 26 to 31 are never cleared, and the
            // constructor only looks at the low 26 bits.
            mask0 = mask0 and result.toInt()
        }

        reader.endObject()

        // The type list must match the declared constructor exactly: the 26 parameters in order,
        // then an Int mask, then the marker class. Any change to VideoModel's primary constructor
        // has to be mirrored here and in newInstance.
        var instance = constructorRef
        if (instance == null) {
            val paramTypes = arrayOf<Class<*>?>(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                LiveStatusType::class.java,
                EncodingStatus::class.java,
                ExposeStatusType::class.java,
                PublishingPointType::class.java,
                NoticeModel::class.java,
                ShoppingBanner::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // getDeclaredConstructor throws NoSuchMethodException if this signature does not exist
            // on VideoModel.
            instance = VideoModel::class.java.getDeclaredConstructor(*paramTypes).also { constructorRef = it }
        }

        // The last two arguments are the mask and a null marker. Every parameter whose bit is
        // still set gets its declared default instead of the value passed here.
        val result = instance!!.newInstance(
            videoId, liveThumbYn, badgeType, fanshipBadges, vodPreviewYn, specialLiveYn, vodOrigin, 
            status, encodingStatus, exposeStatus, ppType, notice, shoppingBanner, recommendedVideoList, 
            channelPlusChannelSeqList, lightSticks, realLightSticks, hevc, lowLatency, hasMoment, 
            hasRelatedChannel, channelFanCount, willStartAt, willEndAt, createdAt, isMembershipVideo, 
            mask0, null
        )

        // Properties outside the constructor keep their defaults unless present in the JSON
        result.apply {
            // A nullable property with a _set flag takes the JSON value whenever the key was
            // present, even if that value was null. Otherwise it keeps whatever the constructor
            // produced.
            this.advertisement = if (!advertisement_set) this.advertisement else advertisement
            // Non-nullable properties use the elvis form, since a parsed null would already have
            // thrown. A null here can only mean the key was absent, so the existing value is kept.
            this.channelName = channelName ?: this.channelName
            this.channelPlusPublicYn = channelPlusPublicYn ?: this.channelPlusPublicYn
            this.channelPlusType = channelPlusType ?: this.channelPlusType
            this.channelProfileImg = channelProfileImg ?: this.channelProfileImg
            this.channelSeq = channelSeq ?: this.channelSeq
            this.commentCount = commentCount ?: this.commentCount
            this.dimension = dimension ?: this.dimension
            this.isEnteredScheme = isEnteredScheme ?: this.isEnteredScheme
            this.isRehearsal = isRehearsal ?: this.isRehearsal
            this.likeCount = likeCount ?: this.likeCount
            this.onAirStartAt = onAirStartAt ?: this.onAirStartAt
            this.packageProductId = packageProductId ?: this.packageProductId
            this.pickSortOrder = pickSortOrder ?: this.pickSortOrder
            this.playCount = playCount ?: this.playCount
            this.playTime = playTime ?: this.playTime
            this.playlist = if (!playlist_set) this.playlist else playlist
            this.productId = productId ?: this.productId
            this.productType = if (!productType_set) this.productType else productType
            this.publishStatus = publishStatus ?: this.publishStatus
            this.rank = rank ?: this.rank
            this.rentalYn = rentalYn ?: this.rentalYn
            this.representPlaylistSeq = representPlaylistSeq ?: this.representPlaylistSeq
            this.screenOrientation = if (!screenOrientation_set) this.screenOrientation else screenOrientation
            this.showRentalText = showRentalText ?: this.showRentalText
            this.storeProductType = if (!storeProductType_set) this.storeProductType else storeProductType
            this.thumb = thumb ?: this.thumb
            this.title = title ?: this.title
            this.type = if (!_type_set) this.type else _type
            this.upcomingYn = upcomingYn ?: this.upcomingYn
            this.videoSeq = videoSeq ?: this.videoSeq
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: VideoModel?): Unit = with(writer) {
        // Values that may be null have to be written through a nullSafe wrapper of this adapter.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()

        // Every property is written in the same order as options. Null nullable properties are
        // written through their nullable adapters rather than being omitted.
        name("videoId")
        stringAdapter.toJson(writer, value.videoId)
        name("liveThumbYn")
        booleanAdapter.toJson(writer, value.liveThumbYn)
        name("badgeType")
        stringAdapter.toJson(writer, value.badgeType)
        name("fanshipBadges")
        listOfStringAdapter.toJson(writer, value.fanshipBadges)
        name("vodPreviewYn")
        booleanAdapter.toJson(writer, value.vodPreviewYn)
        name("specialLiveYn")
        booleanAdapter.toJson(writer, value.specialLiveYn)
        name("vodOrigin")
        stringAdapter.toJson(writer, value.vodOrigin)
        name("status")
        nullableLiveStatusTypeAdapter.toJson(writer, value.status)
        name("encodingStatus")
        nullableEncodingStatusAdapter.toJson(writer, value.encodingStatus)
        name("exposeStatus")
        nullableExposeStatusTypeAdapter.toJson(writer, value.exposeStatus)
        name("ppType")
        nullablePublishingPointTypeAdapter.toJson(writer, value.ppType)
        name("notice")
        nullableNoticeModelAdapter.toJson(writer, value.notice)
        name("shoppingBanner")
        nullableShoppingBannerAdapter.toJson(writer, value.shoppingBanner)
        name("recommendedVideoList")
        listOfVideoModelAdapter.toJson(writer, value.recommendedVideoList)
        name("channelPlusChannelSeqList")
        listOfIntAdapter.toJson(writer, value.channelPlusChannelSeqList)
        name("lightSticks")
        listOfStickAdapter.toJson(writer, value.lightSticks)
        name("realLightSticks")
        listOfRealLightStickAdapter.toJson(writer, value.realLightSticks)
        name("hevc")
        booleanAdapter.toJson(writer, value.hevc)
        name("lowLatency")
        booleanAdapter.toJson(writer, value.lowLatency)
        name("hasMoment")
        booleanAdapter.toJson(writer, value.hasMoment)
        name("hasRelatedChannel")
        booleanAdapter.toJson(writer, value.hasRelatedChannel)
        name("channelFanCount")
        longAdapter.toJson(writer, value.channelFanCount)
        name("willStartAt")
        stringAdapter.toJson(writer, value.willStartAt)
        name("willEndAt")
        stringAdapter.toJson(writer, value.willEndAt)
        name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        name("isMembershipVideo")
        booleanAdapter.toJson(writer, value.isMembershipVideo)
        name("advertisement")
        nullableAdvertisementAdapter.toJson(writer, value.advertisement)
        name("channelName")
        stringAdapter.toJson(writer, value.channelName)
        name("channelPlusPublicYn")
        booleanAdapter.toJson(writer, value.channelPlusPublicYn)
        name("channelPlusType")
        channelPlusTypeAdapter.toJson(writer, value.channelPlusType)
        name("channelProfileImg")
        stringAdapter.toJson(writer, value.channelProfileImg)
        name("channelSeq")
        longAdapter.toJson(writer, value.channelSeq)
        name("commentCount")
        longAdapter.toJson(writer, value.commentCount)
        name("dimension")
        stringAdapter.toJson(writer, value.dimension)
        name("isEnteredScheme")
        booleanAdapter.toJson(writer, value.isEnteredScheme)
        name("isRehearsal")
        booleanAdapter.toJson(writer, value.isRehearsal)
        name("likeCount")
        longAdapter.toJson(writer, value.likeCount)
        name("onAirStartAt")
        stringAdapter.toJson(writer, value.onAirStartAt)
        name("packageProductId")
        stringAdapter.toJson(writer, value.packageProductId)
        name("pickSortOrder")
        intAdapter.toJson(writer, value.pickSortOrder)
        name("playCount")
        longAdapter.toJson(writer, value.playCount)
        name("playTime")
        longAdapter.toJson(writer, value.playTime)
        name("playlist")
        nullablePlaylistModelAdapter.toJson(writer, value.playlist)
        name("productId")
        stringAdapter.toJson(writer, value.productId)
        name("productType")
        nullableProductTypeAdapter.toJson(writer, value.productType)
        name("publishStatus")
        publishStatusAdapter.toJson(writer, value.publishStatus)
        name("rank")
        intAdapter.toJson(writer, value.rank)
        name("rentalYn")
        booleanAdapter.toJson(writer, value.rentalYn)
        name("representPlaylistSeq")
        longAdapter.toJson(writer, value.representPlaylistSeq)
        name("screenOrientation")
        nullableScreenOrientationTypeAdapter.toJson(writer, value.screenOrientation)
        name("showRentalText")
        booleanAdapter.toJson(writer, value.showRentalText)
        name("storeProductType")
        nullableStoreProductTypeAdapter.toJson(writer, value.storeProductType)
        name("thumb")
        stringAdapter.toJson(writer, value.thumb)
        name("title")
        stringAdapter.toJson(writer, value.title)
        name("type")
        nullableVideoTypeAdapter.toJson(writer, value.type)
        name("upcomingYn")
        booleanAdapter.toJson(writer, value.upcomingYn)
        name("videoSeq")
        longAdapter.toJson(writer, value.videoSeq)

        endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoModel)"
}
