package com.naver.vapp.model.end

import com.naver.vapp.model.RealLightStick
import com.naver.vapp.model.common.ExposeStatusType
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.common.NoticeModel
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.EncodingStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for EndLiveStatusModel that builds the model through its defaults constructor, so
 * any field absent from the JSON keeps its Kotlin default.
 */
class EndLiveStatusModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndLiveStatusModel>() {
    /**
     * The order of these names is the index that selectName returns, and each index picks a branch
     * and a mask bit below; adding or moving a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoSeq", "title",
            "liveStatus", "onAirStartAt", "likeCount", "commentCount", "watchedCount",
            "lightSticks", "exposeStatus", "encodingStatus", "notice", "publicYn",
            "advertiseItemId", "realLightStick", "lipStatus")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(),
            "videoSeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val liveStatusTypeAdapter: JsonAdapter<LiveStatusType> = moshi.adapter(
            LiveStatusType::class.java, emptySet(), "liveStatus")

    private val nullableListOfStickAdapter: JsonAdapter<List<Stick>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Stick::class.java), emptySet(), "lightSticks")

    private val nullableExposeStatusTypeAdapter: JsonAdapter<ExposeStatusType?> = moshi.adapter(
            ExposeStatusType::class.java, emptySet(), "exposeStatus")

    private val nullableEncodingStatusAdapter: JsonAdapter<EncodingStatus?> = moshi.adapter(
            EncodingStatus::class.java, emptySet(), "encodingStatus")

    private val nullableNoticeModelAdapter: JsonAdapter<NoticeModel?> = moshi.adapter(
            NoticeModel::class.java, emptySet(), "notice")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(),
            "publicYn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "advertiseItemId")

    private val nullableRealLightStickAdapter: JsonAdapter<RealLightStick?> = moshi.adapter(
            RealLightStick::class.java, emptySet(), "realLightStick")

    /**
     * Looked up once per adapter and cached; a racing first call may look it up twice, which only
     * repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<EndLiveStatusModel>? = null

    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("EndLiveStatusModel").append(')').toString()

    override fun fromJson(reader: JsonReader): EndLiveStatusModel {
        var videoSeq = 0L
        var title: String? = null
        var liveStatus: LiveStatusType? = null
        var onAirStartAt: String? = null
        var likeCount = 0L
        var commentCount = 0L
        var watchedCount = 0L
        var lightSticks: List<Stick>? = null
        var exposeStatus: ExposeStatusType? = null
        var encodingStatus: EncodingStatus? = null
        var notice: NoticeModel? = null
        var publicYn = false
        var advertiseItemId: String? = null
        var realLightStick: RealLightStick? = null
        var lipStatus: String? = null
        // Each read field clears its bit; set bits tell the constructor to use the default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values rather than rejected, so extra
                    // server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field throws rather than falling back to the
                    // default; only an absent key gets the default.
                    videoSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "videoSeq", "videoSeq", reader)
                    // Clears bit 0; 4294967294 is 0xFFFFFFFE, and each later branch clears the
                    // next bit, for example index 4 clears 0x10.
                    mask0 = mask0 and 4294967294.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 4294967293.toInt()
                }
                2 -> {
                    liveStatus = liveStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "liveStatus", "liveStatus", reader)
                    mask0 = mask0 and 4294967291.toInt()
                }
                3 -> {
                    onAirStartAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "onAirStartAt", "onAirStartAt", reader)
                    mask0 = mask0 and 4294967287.toInt()
                }
                4 -> {
                    likeCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "likeCount", "likeCount", reader)
                    mask0 = mask0 and 4294967279.toInt()
                }
                5 -> {
                    commentCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "commentCount", "commentCount", reader)
                    mask0 = mask0 and 4294967263.toInt()
                }
                6 -> {
                    watchedCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "watchedCount", "watchedCount", reader)
                    mask0 = mask0 and 4294967231.toInt()
                }
                7 -> {
                    // Nullable fields accept an explicit null, and still clear their bit so the
                    // null replaces the default.
                    lightSticks = nullableListOfStickAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967167.toInt()
                }
                8 -> {
                    exposeStatus = nullableExposeStatusTypeAdapter.fromJson(reader)

                    mask0 = mask0 and 4294967039.toInt()
                }
                9 -> {
                    encodingStatus = nullableEncodingStatusAdapter.fromJson(reader)

                    mask0 = mask0 and 4294966783.toInt()
                }
                10 -> {
                    notice = nullableNoticeModelAdapter.fromJson(reader)

                    mask0 = mask0 and 4294966271.toInt()
                }
                11 -> {
                    publicYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "publicYn", "publicYn", reader)
                    mask0 = mask0 and 4294965247.toInt()
                }
                12 -> {
                    advertiseItemId = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 4294963199.toInt()
                }
                13 -> {
                    realLightStick = nullableRealLightStickAdapter.fromJson(reader)

                    mask0 = mask0 and 4294959103.toInt()
                }
                14 -> {
                    lipStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294950911.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter list must match the defaults constructor exactly: the 15 fields in
        // declared order, then the Int mask and the marker. MutableList is the erased JVM type of
        // the List parameter.
        val constructor: Constructor<EndLiveStatusModel> = constructorRef
                ?: EndLiveStatusModel::class.java.getDeclaredConstructor(
                        java.lang.Long.TYPE,
                        String::class.java,
                        LiveStatusType::class.java,
                        String::class.java,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        MutableList::class.java,
                        ExposeStatusType::class.java,
                        EncodingStatus::class.java,
                        NoticeModel::class.java,
                        java.lang.Boolean.TYPE,
                        String::class.java,
                        RealLightStick::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, which is never read.
        return constructor.newInstance(
                videoSeq,
                title,
                liveStatus,
                onAirStartAt,
                likeCount,
                commentCount,
                watchedCount,
                lightSticks,
                exposeStatus,
                encodingStatus,
                notice,
                publicYn,
                advertiseItemId,
                realLightStick,
                lipStatus,
                mask0,
                null)
    }

    /**
     * Writes every field, nulls included, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: EndLiveStatusModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoSeq")
        longAdapter.toJson(writer, value.videoSeq)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("liveStatus")
        liveStatusTypeAdapter.toJson(writer, value.liveStatus)
        writer.name("onAirStartAt")
        stringAdapter.toJson(writer, value.onAirStartAt)
        writer.name("likeCount")
        longAdapter.toJson(writer, value.likeCount)
        writer.name("commentCount")
        longAdapter.toJson(writer, value.commentCount)
        writer.name("watchedCount")
        longAdapter.toJson(writer, value.watchedCount)
        writer.name("lightSticks")
        nullableListOfStickAdapter.toJson(writer, value.lightSticks)
        writer.name("exposeStatus")
        nullableExposeStatusTypeAdapter.toJson(writer, value.exposeStatus)
        writer.name("encodingStatus")
        nullableEncodingStatusAdapter.toJson(writer, value.encodingStatus)
        writer.name("notice")
        nullableNoticeModelAdapter.toJson(writer, value.notice)
        writer.name("publicYn")
        booleanAdapter.toJson(writer, value.publicYn)
        writer.name("advertiseItemId")
        nullableStringAdapter.toJson(writer, value.advertiseItemId)
        writer.name("realLightStick")
        nullableRealLightStickAdapter.toJson(writer, value.realLightStick)
        writer.name("lipStatus")
        nullableStringAdapter.toJson(writer, value.lipStatus)
        writer.endObject()
    }
}
