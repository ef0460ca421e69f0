package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.common.Advertisement
import com.naver.vapp.model.common.ExposeStatusType
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.common.NoticeModel
import com.naver.vapp.model.common.RealLightStick
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.model.common.ShoppingBanner
import com.naver.vapp.model.store.main.Stick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfficialVideoJsonAdapter(moshi: Moshi) : JsonAdapter<OfficialVideo>() {
  /**
   * The order of these names fixes the index that selectName returns. That index decides which
   * when branch runs and which mask bit is cleared, so an insertion here shifts every later branch
   * and bit. Names must stay in the same order as the constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoSeq", "type", "title",
      "multinationalTitles", "playCount", "likeCount", "commentCount", "thumb", "exposeStatus",
      "screenOrientation", "willStartAt", "onAirStartAt", "willEndAt", "createdAt", "canceledAt",
      "liveThumbYn", "upcomingYn", "rentalYn", "publicOpenAt", "notice", "noticeYn", "noticeAt",
      "productType", "packageProductId", "productId", "preAdYn", "postAdYn", "mobileDAYn",
      "filterAdYn", "badges", "previewYn", "vrContentType", "vodId", "playTime", "encodingStatus",
      "vodSecureStatus", "ratingStatus", "drmStatus", "dimensionType", "inKey", "liveType",
      "status", "previewEncodingStatus", "previewVodId", "publicYn",
      "realLightStickCorrectionMillis", "realLightStickStatusAnd", "realLightStickStatusIos",
      "realLightSticks", "lowLatency", "lightSticks", "startAt", "endAt", "userSeq",
      "watchedCount", "shoppingBanner", "advertisement", "liveMeta", "hasMoment",
      "recommendedVideos", "post", "liveOnly", "liveViewType", "publishStatus", "liveChatId",
      "rehearsalRight")

  /**
   * This adapter is shared by every Long property. The "videoSeq" name only labels it in error
   * messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "videoSeq")

  private val videoTypeAdapter: JsonAdapter<OfficialVideo.VideoType> =
      moshi.adapter(OfficialVideo.VideoType::class.java, emptySet(), "type")

  /**
   * This adapter is shared by all non-null String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfMultinationalTitleAdapter: JsonAdapter<List<MultinationalTitle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MultinationalTitle::class.java),
      emptySet(), "multinationalTitles")

  private val exposeStatusTypeAdapter: JsonAdapter<ExposeStatusType> =
      moshi.adapter(ExposeStatusType::class.java, emptySet(), "exposeStatus")

  private val screenOrientationTypeAdapter: JsonAdapter<ScreenOrientationType> =
      moshi.adapter(ScreenOrientationType::class.java, emptySet(), "screenOrientation")

  /**
   * This adapter is shared by every Boolean property, not only liveThumbYn.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "liveThumbYn")

  /**
   * This adapter is shared by the nullable String properties publicOpenAt, vrContentType and
   * liveChatId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "publicOpenAt")

  private val nullableNoticeModelAdapter: JsonAdapter<NoticeModel?> =
      moshi.adapter(NoticeModel::class.java, emptySet(), "notice")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  private val listOfBadgeTypeAdapter: JsonAdapter<List<BadgeType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BadgeType::class.java), emptySet(),
      "badges")

  private val nullableEncodingStatusAdapter: JsonAdapter<EncodingStatus?> =
      moshi.adapter(EncodingStatus::class.java, emptySet(), "encodingStatus")

  private val vodSecureStatusAdapter: JsonAdapter<VodSecureStatus> =
      moshi.adapter(VodSecureStatus::class.java, emptySet(), "vodSecureStatus")

  private val ratingStatusAdapter: JsonAdapter<RatingStatus> =
      moshi.adapter(RatingStatus::class.java, emptySet(), "ratingStatus")

  private val drmStatusAdapter: JsonAdapter<DrmStatus> = moshi.adapter(DrmStatus::class.java,
      emptySet(), "drmStatus")

  private val dimensionTypeAdapter: JsonAdapter<DimensionType> =
      moshi.adapter(DimensionType::class.java, emptySet(), "dimensionType")

  private val liveTypeAdapter: JsonAdapter<LiveType> = moshi.adapter(LiveType::class.java,
      emptySet(), "liveType")

  private val nullableLiveStatusTypeAdapter: JsonAdapter<LiveStatusType?> =
      moshi.adapter(LiveStatusType::class.java, emptySet(), "status")

  private val listOfRealLightStickAdapter: JsonAdapter<List<RealLightStick>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RealLightStick::class.java),
      emptySet(), "realLightSticks")

  private val listOfStickAdapter: JsonAdapter<List<Stick>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Stick::class.java), emptySet(),
      "lightSticks")

  private val nullableShoppingBannerAdapter: JsonAdapter<ShoppingBanner?> =
      moshi.adapter(ShoppingBanner::class.java, emptySet(), "shoppingBanner")

  private val nullableAdvertisementAdapter: JsonAdapter<Advertisement?> =
      moshi.adapter(Advertisement::class.java, emptySet(), "advertisement")

  private val listOfOfficialVideoAdapter: JsonAdapter<List<OfficialVideo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfficialVideo::class.java),
      emptySet(), "recommendedVideos")

  private val nullablePostAdapter: JsonAdapter<Post?> = moshi.adapter(Post::class.java, emptySet(),
      "post")

  private val liveViewTypeAdapter: JsonAdapter<LiveViewType> =
      moshi.adapter(LiveViewType::class.java, emptySet(), "liveViewType")

  private val publishStatusAdapter: JsonAdapter<PublishStatus> =
      moshi.adapter(PublishStatus::class.java, emptySet(), "publishStatus")

  /**
   * The cached constructor is shared across fromJson calls on this adapter instance.
   */
  @Volatile
  private var constructorRef: Constructor<OfficialVideo>? = null

  /**
   * The capacity of 35 only presizes the builder. It does not limit the text.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OfficialVideo").append(')')
    }

  /**
   * Input must be a JSON object. Any key may be missing, and missing ones take the data class
   * defaults. A present non-null property must not be JSON null.
   */
  override fun fromJson(reader: JsonReader): OfficialVideo {
    // Primitive properties start at 0L or false only so they can be passed to the constructor.
    // When a field is absent its mask bit stays set and the constructor's own default replaces
    // this value.
    var videoSeq: Long? = 0L
    var type: OfficialVideo.VideoType? = null
    var title: String? = null
    var multinationalTitles: List<MultinationalTitle>? = null
    var playCount: Long? = 0L
    var likeCount: Long? = 0L
    var commentCount: Long? = 0L
    var thumb: String? = null
    var exposeStatus: ExposeStatusType? = null
    var screenOrientation: ScreenOrientationType? = null
    var willStartAt: Long? = 0L
    var onAirStartAt: Long? = 0L
    var willEndAt: Long? = 0L
    var createdAt: Long? = 0L
    var canceledAt: Long? = 0L
    var liveThumbYn: Boolean? = false
    var upcomingYn: Boolean? = false
    var rentalYn: Boolean? = false
    var publicOpenAt: String? = null
    var notice: NoticeModel? = null
    var noticeYn: Boolean? = false
    var noticeAt: String? = null
    var productType: ProductType? = null
    var packageProductId: String? = null
    var productId: String? = null
    var preAdYn: Boolean? = false
    var postAdYn: Boolean? = false
    var mobileDAYn: Boolean? = false
    var filterAdYn: Boolean? = false
    var badges: List<BadgeType>? = null
    var previewYn: Boolean? = false
    var vrContentType: String? = null
    var vodId: String? = null
    var playTime: Long? = 0L
    var encodingStatus: EncodingStatus? = null
    var vodSecureStatus: VodSecureStatus? = null
    var ratingStatus: RatingStatus? = null
    var drmStatus: DrmStatus? = null
    var dimensionType: DimensionType? = null
    var inKey: String? = null
    var liveType: LiveType? = null
    var status: LiveStatusType? = null
    var previewEncodingStatus: String? = null
    var previewVodId: String? = null
    var publicYn: Boolean? = false
    var realLightStickCorrectionMillis: Long? = 0L
    var realLightStickStatusAnd: Boolean? = false
    var realLightStickStatusIos: Boolean? = false
    var realLightSticks: List<RealLightStick>? = null
    var lowLatency: Boolean? = false
    var lightSticks: List<Stick>? = null
    var startAt: Long? = 0L
    var endAt: Long? = 0L
    var userSeq: Long? = 0L
    var watchedCount: Long? = 0L
    var shoppingBanner: ShoppingBanner? = null
    var advertisement: Advertisement? = null
    var liveMeta: Boolean? = false
    var hasMoment: Boolean? = false
    var recommendedVideos: List<OfficialVideo>? = null
    var post: Post? = null
    var liveOnly: Boolean? = false
    var liveViewType: LiveViewType? = null
    var publishStatus: PublishStatus? = null
    var liveChatId: String? = null
    var rehearsalRight: Boolean? = false
    // Each property read clears its bit, so the constructor uses defaults only for absent ones.
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null property throws JsonDataException through
        // Util.unexpectedNull. The mask bit is never cleared on that path, and the whole decode
        // fails rather than falling back to the default.
        0 -> {
          videoSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoSeq",
              "videoSeq", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = videoTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          multinationalTitles = listOfMultinationalTitleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("multinationalTitles", "multinationalTitles", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          playCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playCount",
              "playCount", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          likeCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
              "likeCount", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          commentCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount",
              "commentCount", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb", "thumb",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          exposeStatus = exposeStatusTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("exposeStatus", "exposeStatus", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          screenOrientation = screenOrientationTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("screenOrientation", "screenOrientation", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          willStartAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("willStartAt",
              "willStartAt", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          onAirStartAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onAirStartAt",
              "onAirStartAt", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          willEndAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("willEndAt",
              "willEndAt", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          canceledAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canceledAt",
              "canceledAt", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          liveThumbYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveThumbYn",
              "liveThumbYn", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          upcomingYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upcomingYn",
              "upcomingYn", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          rentalYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentalYn",
              "rentalYn", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // publicOpenAt is nullable, so a JSON null is stored as null and still counts as
          // present. Clearing the bit means the constructor keeps null instead of its default.
          publicOpenAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          notice = nullableNoticeModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          noticeYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noticeYn",
              "noticeYn", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          // noticeAt uses the non-null adapter even though the neighbouring publicOpenAt is
          // nullable. A JSON null here fails the decode.
          noticeAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noticeAt",
              "noticeAt", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          productType = productTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productType", "productType", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          packageProductId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("packageProductId", "packageProductId", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          preAdYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preAdYn",
              "preAdYn", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          postAdYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postAdYn",
              "postAdYn", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          mobileDAYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileDAYn",
              "mobileDAYn", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          filterAdYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterAdYn",
              "filterAdYn", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          badges = listOfBadgeTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("badges", "badges", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          previewYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewYn",
              "previewYn", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          vrContentType = nullableStringAdapter.fromJson(reader)
          // This is bit 31, the sign bit, so the mask is a plain Int literal and needs no toInt()
          // conversion.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          vodId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vodId", "vodId",
              reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          playTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playTime",
              "playTime", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          // A JSON null is accepted for encodingStatus and clears the bit, so null overrides any
          // default.
          encodingStatus = nullableEncodingStatusAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          vodSecureStatus = vodSecureStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("vodSecureStatus", "vodSecureStatus", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          ratingStatus = ratingStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingStatus", "ratingStatus", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          drmStatus = drmStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("drmStatus", "drmStatus", reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          dimensionType = dimensionTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dimensionType", "dimensionType", reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          inKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inKey", "inKey",
              reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          liveType = liveTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveType",
              "liveType", reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          // status accepts a JSON null, unlike liveType just above.
          status = nullableLiveStatusTypeAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          // previewEncodingStatus is read as a plain non-null String, not through the
          // EncodingStatus adapter used for encodingStatus.
          previewEncodingStatus = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("previewEncodingStatus", "previewEncodingStatus", reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          previewVodId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("previewVodId", "previewVodId", reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          publicYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicYn",
              "publicYn", reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          realLightStickCorrectionMillis = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("realLightStickCorrectionMillis",
              "realLightStickCorrectionMillis", reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          realLightStickStatusAnd = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("realLightStickStatusAnd", "realLightStickStatusAnd",
              reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          realLightStickStatusIos = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("realLightStickStatusIos", "realLightStickStatusIos",
              reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          realLightSticks = listOfRealLightStickAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("realLightSticks", "realLightSticks", reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          lowLatency = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowLatency",
              "lowLatency", reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          lightSticks = listOfStickAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lightSticks",
              "lightSticks", reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          startAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt",
              "startAt", reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          endAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "endAt",
              reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          userSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSeq",
              "userSeq", reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          watchedCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watchedCount",
              "watchedCount", reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          shoppingBanner = nullableShoppingBannerAdapter.fromJson(reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          advertisement = nullableAdvertisementAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          liveMeta = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveMeta",
              "liveMeta", reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          hasMoment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMoment",
              "hasMoment", reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          // This adapter decodes nested OfficialVideo objects, so recommendedVideos recurses
          // through this same class. Each nested element is decoded the same way and can fail the
          // outer decode.
          recommendedVideos = listOfOfficialVideoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recommendedVideos", "recommendedVideos", reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          // A JSON null for post is stored as null and marked present.
          post = nullablePostAdapter.fromJson(reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          liveOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveOnly",
              "liveOnly", reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          liveViewType = liveViewTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("liveViewType", "liveViewType", reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          publishStatus = publishStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("publishStatus", "publishStatus", reader)
          // Index 63 is the last bit of mask1. Options from 64 onward continue in mask2.
          mask1 = mask1 and 0x7fffffff
        }
        64 -> {
          // A JSON null for liveChatId is kept as null and marked present.
          liveChatId = nullableStringAdapter.fromJson(reader)
          // Index 64 wraps to bit 0 of the third mask, as 64 - 2*32 = 0.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          rehearsalRight = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rehearsalRight", "rehearsalRight", reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // If the input object has duplicate keys, the last value wins. Each occurrence overwrites the
    // local and clears the same bit again.
    reader.endObject()
    // The constructor lookup is cached in constructorRef after the first decode. The field is
    // volatile, so other threads see the cached value. Two threads racing here may both look it
    // up, which costs only repeated work. The parameter list must match OfficialVideo's synthetic
    // defaults constructor exactly: every property in declaration order, then three Int masks,
    // then the marker. Adding, removing or reordering a property without updating this list makes
    // getDeclaredConstructor throw NoSuchMethodException.
    val localConstructor: Constructor<OfficialVideo> = this.constructorRef ?:
        OfficialVideo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        OfficialVideo.VideoType::class.java, String::class.java, List::class.java,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        String::class.java, ExposeStatusType::class.java, ScreenOrientationType::class.java,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, String::class.java, NoticeModel::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, ProductType::class.java,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, Long::class.javaPrimitiveType,
        EncodingStatus::class.java, VodSecureStatus::class.java, RatingStatus::class.java,
        DrmStatus::class.java, DimensionType::class.java, String::class.java, LiveType::class.java,
        LiveStatusType::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
        Boolean::class.javaPrimitiveType, List::class.java, Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        ShoppingBanner::class.java, Advertisement::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, List::class.java, Post::class.java,
        Boolean::class.javaPrimitiveType, LiveViewType::class.java, PublishStatus::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments are passed in declaration order, followed by mask0, mask1 and mask2 and a null
    // marker. A set bit tells the synthetic constructor to ignore the passed value and use the
    // Kotlin default. The placeholder 0L, false or null given for absent fields is therefore
    // discarded.
    return localConstructor.newInstance(
        videoSeq,
        type,
        title,
        multinationalTitles,
        playCount,
        likeCount,
        commentCount,
        thumb,
        exposeStatus,
        screenOrientation,
        willStartAt,
        onAirStartAt,
        willEndAt,
        createdAt,
        canceledAt,
        liveThumbYn,
        upcomingYn,
        rentalYn,
        publicOpenAt,
        notice,
        noticeYn,
        noticeAt,
        productType,
        packageProductId,
        productId,
        preAdYn,
        postAdYn,
        mobileDAYn,
        filterAdYn,
        badges,
        previewYn,
        vrContentType,
        vodId,
        playTime,
        encodingStatus,
        vodSecureStatus,
        ratingStatus,
        drmStatus,
        dimensionType,
        inKey,
        liveType,
        status,
        previewEncodingStatus,
        previewVodId,
        publicYn,
        realLightStickCorrectionMillis,
        realLightStickStatusAnd,
        realLightStickStatusIos,
        realLightSticks,
        lowLatency,
        lightSticks,
        startAt,
        endAt,
        userSeq,
        watchedCount,
        shoppingBanner,
        advertisement,
        liveMeta,
        hasMoment,
        recommendedVideos,
        post,
        liveOnly,
        liveViewType,
        publishStatus,
        liveChatId,
        rehearsalRight,
        mask0,
        mask1,
        mask2,
        null
    )
  }

  /**
   * Every property is written under its JSON name in declaration order, with no skipping. Nullable
   * properties go through nullable adapters and may emit JSON null, as Moshi's writer settings
   * allow. A null top-level value is rejected. Callers wanting null output must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: OfficialVideo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoSeq")
    longAdapter.toJson(writer, value.videoSeq)
    writer.name("type")
    videoTypeAdapter.toJson(writer, value.type)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("multinationalTitles")
    listOfMultinationalTitleAdapter.toJson(writer, value.multinationalTitles)
    writer.name("playCount")
    longAdapter.toJson(writer, value.playCount)
    writer.name("likeCount")
    longAdapter.toJson(writer, value.likeCount)
    writer.name("commentCount")
    longAdapter.toJson(writer, value.commentCount)
    writer.name("thumb")
    stringAdapter.toJson(writer, value.thumb)
    writer.name("exposeStatus")
    exposeStatusTypeAdapter.toJson(writer, value.exposeStatus)
    writer.name("screenOrientation")
    screenOrientationTypeAdapter.toJson(writer, value.screenOrientation)
    writer.name("willStartAt")
    longAdapter.toJson(writer, value.willStartAt)
    writer.name("onAirStartAt")
    longAdapter.toJson(writer, value.onAirStartAt)
    writer.name("willEndAt")
    longAdapter.toJson(writer, value.willEndAt)
    writer.name("createdAt")
    longAdapter.toJson(writer, value.createdAt)
    writer.name("canceledAt")
    longAdapter.toJson(writer, value.canceledAt)
    writer.name("liveThumbYn")
    booleanAdapter.toJson(writer, value.liveThumbYn)
    writer.name("upcomingYn")
    booleanAdapter.toJson(writer, value.upcomingYn)
    writer.name("rentalYn")
    booleanAdapter.toJson(writer, value.rentalYn)
    writer.name("publicOpenAt")
    nullableStringAdapter.toJson(writer, value.publicOpenAt)
    writer.name("notice")
    nullableNoticeModelAdapter.toJson(writer, value.notice)
    writer.name("noticeYn")
    booleanAdapter.toJson(writer, value.noticeYn)
    writer.name("noticeAt")
    stringAdapter.toJson(writer, value.noticeAt)
    writer.name("productType")
    productTypeAdapter.toJson(writer, value.productType)
    writer.name("packageProductId")
    stringAdapter.toJson(writer, value.packageProductId)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("preAdYn")
    booleanAdapter.toJson(writer, value.preAdYn)
    writer.name("postAdYn")
    booleanAdapter.toJson(writer, value.postAdYn)
    writer.name("mobileDAYn")
    booleanAdapter.toJson(writer, value.mobileDAYn)
    writer.name("filterAdYn")
    booleanAdapter.toJson(writer, value.filterAdYn)
    writer.name("badges")
    listOfBadgeTypeAdapter.toJson(writer, value.badges)
    writer.name("previewYn")
    booleanAdapter.toJson(writer, value.previewYn)
    writer.name("vrContentType")
    nullableStringAdapter.toJson(writer, value.vrContentType)
    writer.name("vodId")
    stringAdapter.toJson(writer, value.vodId)
    writer.name("playTime")
    longAdapter.toJson(writer, value.playTime)
    writer.name("encodingStatus")
    nullableEncodingStatusAdapter.toJson(writer, value.encodingStatus)
    writer.name("vodSecureStatus")
    vodSecureStatusAdapter.toJson(writer, value.vodSecureStatus)
    writer.name("ratingStatus")
    ratingStatusAdapter.toJson(writer, value.ratingStatus)
    writer.name("drmStatus")
    drmStatusAdapter.toJson(writer, value.drmStatus)
    writer.name("dimensionType")
    dimensionTypeAdapter.toJson(writer, value.dimensionType)
    writer.name("inKey")
    stringAdapter.toJson(writer, value.inKey)
    writer.name("liveType")
    liveTypeAdapter.toJson(writer, value.liveType)
    writer.name("status")
    nullableLiveStatusTypeAdapter.toJson(writer, value.status)
    writer.name("previewEncodingStatus")
    stringAdapter.toJson(writer, value.previewEncodingStatus)
    writer.name("previewVodId")
    stringAdapter.toJson(writer, value.previewVodId)
    writer.name("publicYn")
    booleanAdapter.toJson(writer, value.publicYn)
    writer.name("realLightStickCorrectionMillis")
    longAdapter.toJson(writer, value.realLightStickCorrectionMillis)
    writer.name("realLightStickStatusAnd")
    booleanAdapter.toJson(writer, value.realLightStickStatusAnd)
    writer.name("realLightStickStatusIos")
    booleanAdapter.toJson(writer, value.realLightStickStatusIos)
    writer.name("realLightSticks")
    listOfRealLightStickAdapter.toJson(writer, value.realLightSticks)
    writer.name("lowLatency")
    booleanAdapter.toJson(writer, value.lowLatency)
    writer.name("lightSticks")
    listOfStickAdapter.toJson(writer, value.lightSticks)
    writer.name("startAt")
    longAdapter.toJson(writer, value.startAt)
    writer.name("endAt")
    longAdapter.toJson(writer, value.endAt)
    writer.name("userSeq")
    longAdapter.toJson(writer, value.userSeq)
    writer.name("watchedCount")
    longAdapter.toJson(writer, value.watchedCount)
    writer.name("shoppingBanner")
    nullableShoppingBannerAdapter.toJson(writer, value.shoppingBanner)
    writer.name("advertisement")
    nullableAdvertisementAdapter.toJson(writer, value.advertisement)
    writer.name("liveMeta")
    booleanAdapter.toJson(writer, value.liveMeta)
    writer.name("hasMoment")
    booleanAdapter.toJson(writer, value.hasMoment)
    writer.name("recommendedVideos")
    listOfOfficialVideoAdapter.toJson(writer, value.recommendedVideos)
    writer.name("post")
    nullablePostAdapter.toJson(writer, value.post)
    writer.name("liveOnly")
    booleanAdapter.toJson(writer, value.liveOnly)
    writer.name("liveViewType")
    liveViewTypeAdapter.toJson(writer, value.liveViewType)
    writer.name("publishStatus")
    publishStatusAdapter.toJson(writer, value.publishStatus)
    writer.name("liveChatId")
    nullableStringAdapter.toJson(writer, value.liveChatId)
    writer.name("rehearsalRight")
    booleanAdapter.toJson(writer, value.rehearsalRight)
    writer.endObject()
  }
}
