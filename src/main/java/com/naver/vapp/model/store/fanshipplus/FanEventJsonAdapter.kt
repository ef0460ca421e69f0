package com.naver.vapp.model.store.fanshipplus

import com.naver.vapp.model.MyFanship
import com.naver.vapp.model.store.main.Fanship
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [FanEvent] 모델 객체의 Json 변환에 사용되는 [JsonAdapter] 입니다.
 */
class FanEventJsonAdapter(moshi: Moshi) : JsonAdapter<FanEvent>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "eventSeq",
        "postId",
        "title",
        "announceAt",
        "eventAt",
        "applyAt",
        "announceStatus",
        "winStatus",
        "useQR",
        "waitNo",
        "winNo",
        "channelCode",
        "fanshipType",
        "isLast",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "eventSeq"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "postId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "announceAt"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "eventAt"
    )

    private val nullableAnnounceStatusAdapter: JsonAdapter<MyFanship.AnnounceStatus?> = moshi.adapter(
        MyFanship.AnnounceStatus::class.java, emptySet(), "announceStatus"
    )

    private val nullableWinStatusAdapter: JsonAdapter<MyFanship.WinStatus?> = moshi.adapter(
        MyFanship.WinStatus::class.java, emptySet(), "winStatus"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "useQR"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "channelCode"
    )

    private val productPackageTypeAdapter = moshi.adapter<Fanship.ProductPackageType>(
        Fanship.ProductPackageType::class.java, emptySet(), "fanshipType"
    )

    /**
     * Caches the reflective constructor. A race between threads only repeats the same lookup, and
     * the result is identical either way.
     */
    @Volatile
    private var constructorRef: Constructor<FanEvent>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("FanEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): FanEvent {
        // Primitive constructor parameters cannot receive null through reflection, so these start
        // non-null. When the key is absent, the constructor ignores the value and uses the
        // default.
        var eventSeq: Int? = 0
        var postId: String? = null
        var title: String? = null
        var announceAt: Long? = null
        var eventAt: Long? = null
        var applyAt: Long? = 0
        var announceStatus: MyFanship.AnnounceStatus? = null
        var winStatus: MyFanship.WinStatus? = null
        var useQR: Boolean? = false
        var waitNo: Int? = 0
        var winNo: Int? = 0
        var channelCode: String? = null
        // channelCode may legitimately be null, so track whether the key was present
        var channelCodeSet = false
        var endOfJsonFlags = -1
        var fanshipType: Fanship.ProductPackageType? = null
        var isLast: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventSeq", "eventSeq", reader
                    )
                    // Clears bit 0 because eventSeq is the first parameter. The other branches
                    // clear the bit for their own parameter position.
                    endOfJsonFlags = endOfJsonFlags and 0xfffffffe.toInt()
                }
                1 -> {
                    postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postId", "postId", reader
                    )
                    endOfJsonFlags = endOfJsonFlags and 0xfffffffd.toInt()
                }
                2 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    endOfJsonFlags = endOfJsonFlags and 0xfffffffb.toInt()
                }
                // announceAt has no default, so it takes no bit (bit 3 stays set). If the key is
                // missing, construction fails below with missingProperty.
                3 -> {
                    announceAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "announceAt", "announceAt", reader
                    )
                }
                // An explicit JSON null is kept as null and still clears the bit. Only an absent
                // key falls back to the default of 0.
                4 -> {
                    eventAt = nullableLongAdapter.fromJson(reader)
                    endOfJsonFlags = endOfJsonFlags and 0xffffffef.toInt()
                }
                5 -> {
                    applyAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applyAt", "applyAt", reader
                    )
                    endOfJsonFlags = endOfJsonFlags and 0xffffffdf.toInt()
                }
                // An explicit null here overrides the UNKNOWN default, because the bit is cleared
                // either way.
                6 -> {
                    announceStatus = nullableAnnounceStatusAdapter.fromJson(reader)
                    endOfJsonFlags = endOfJsonFlags and 0xffffffbf.toInt()
                }
                7 -> {
                    winStatus = nullableWinStatusAdapter.fromJson(reader)
                    endOfJsonFlags = endOfJsonFlags and 0xffffff7f.toInt()
                }
                8 -> {
                    useQR = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "useQR", "useQR", reader
                    )
                    endOfJsonFlags = endOfJsonFlags and 0xfffffeff.toInt()
                }
                9 -> {
                    waitNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "waitNo", "waitNo", reader
                    )
                    endOfJsonFlags = endOfJsonFlags and 0xfffffdff.toInt()
                }
                10 -> {
                    winNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "winNo", "winNo", reader
                    )
                    endOfJsonFlags = endOfJsonFlags and 0xfffffbff.toInt()
                }
                // Body property, so it gets no mask bit. channelCodeSet separates an explicit null
                // from an absent key.
                11 -> {
                    channelCode = nullableStringAdapter.fromJson(reader)
                    channelCodeSet = true
                }
                12 -> {
                    fanshipType = productPackageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fanshipType", "fanshipType", reader
                    )
                }
                13 -> {
                    isLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isLast", "isLast", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is the synthetic defaults constructor: the declared parameters, then the Int mask,
        // then the marker type. Its parameter list must stay in step with FanEvent's primary
        // constructor.
        val localConstructor: Constructor<FanEvent> = constructorRef ?: FanEvent::class.java.getDeclaredConstructor(
            Int::class.java,
            String::class.java,
            String::class.java,
            Long::class.java,
            Long::class.javaObjectType,
            Long::class.java,
            MyFanship.AnnounceStatus::class.java,
            MyFanship.WinStatus::class.java,
            Boolean::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // postId and title may still be null here. That is allowed only because their bits remain
        // set, so the constructor substitutes "".
        val instance = localConstructor.newInstance(
            eventSeq,
            postId,
            title,
            announceAt ?: throw Util.missingProperty("announceAt", "announceAt", reader),
            eventAt,
            applyAt,
            announceStatus,
            winStatus,
            useQR,
            waitNo,
            winNo,
            endOfJsonFlags,
            null
        )

        // These are assigned after construction because they are not constructor parameters. For
        // fanshipType and isLast, null means the key was absent, since an explicit null already
        // threw above.
        instance.channelCode = if (channelCodeSet) channelCode else instance.channelCode
        instance.fanshipType = fanshipType ?: instance.fanshipType
        instance.isLast = isLast ?: instance.isLast
        return instance
    }

    /**
     * Every property is always written, including nulls from the nullable adapters, so
     * absent-versus-null information is not preserved on output.
     */
    override fun toJson(writer: JsonWriter, value: FanEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("eventSeq")
        intAdapter.toJson(writer, value.eventSeq)

        writer.name("postId")
        stringAdapter.toJson(writer, value.postId)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("announceAt")
        longAdapter.toJson(writer, value.announceAt)

        writer.name("eventAt")
        nullableLongAdapter.toJson(writer, value.eventAt)

        writer.name("applyAt")
        longAdapter.toJson(writer, value.applyAt)

        writer.name("announceStatus")
        nullableAnnounceStatusAdapter.toJson(writer, value.announceStatus)

        writer.name("winStatus")
        nullableWinStatusAdapter.toJson(writer, value.winStatus)

        writer.name("useQR")
        booleanAdapter.toJson(writer, value.useQR)

        writer.name("waitNo")
        intAdapter.toJson(writer, value.waitNo)

        writer.name("winNo")
        intAdapter.toJson(writer, value.winNo)

        writer.name("channelCode")
        nullableStringAdapter.toJson(writer, value.channelCode)

        writer.name("fanshipType")
        productPackageTypeAdapter.toJson(writer, value.fanshipType)

        writer.name("isLast")
        booleanAdapter.toJson(writer, value.isLast)
        writer.endObject()
    }
}
