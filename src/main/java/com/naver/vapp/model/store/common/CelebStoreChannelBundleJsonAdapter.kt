package com.naver.vapp.model.store.common

import com.naver.vapp.model.store.fanship.ChannelBundle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CelebStoreChannelBundleJsonAdapter(moshi: Moshi) :
    JsonAdapter<CelebStoreChannelBundle>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bundleSeq",
        "bundleOrder",
        "type",
        "name",
        "officialFanClub",
        "introduction",
        "cardImg",
        "coverImg",
        "coverImgColor",
        "recruitingStartAt",
        "recruitingEndAt",
        "startAt",
        "endAt",
        "showStartAt",
        "showEndAt",
        "channel",
        "commonDescription",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "bundleSeq",
    )

    private val channelBundleTypeAdapter: JsonAdapter<ChannelBundle.ChannelBundleType> =
        moshi.adapter(
            ChannelBundle.ChannelBundleType::class.java,
            emptySet(),
            "type",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "officialFanClub",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "startAt",
    )

    private val nullableStoreChannelAdapter: JsonAdapter<StoreChannel?> =
        moshi.adapter(
            StoreChannel::class.java,
            emptySet(),
            "channel",
        )

    private val nullableCommonDescriptionAdapter: JsonAdapter<CommonDescription?> =
        moshi.adapter(
            CommonDescription::class.java,
            emptySet(),
            "commonDescription",
        )

    @Volatile
    private var constructorRef: Constructor<CelebStoreChannelBundle>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(CelebStoreChannelBundle)"

    override fun fromJson(reader: JsonReader): CelebStoreChannelBundle {
        var bundleSeq: Long? = null
        var bundleOrder: Long? = null
        var type: ChannelBundle.ChannelBundleType? = null
        var name: String? = null
        var officialFanClub: Boolean = false
        var introduction: String? = null
        var cardImg: String? = null
        var coverImg: String? = null
        var coverImgColor: String? = null
        var recruitingStartAt: Long? = null
        var recruitingEndAt: Long? = null
        var startAt: Long? = null
        var endAt: Long? = null
        var showStartAt: Long? = null
        var showEndAt: Long? = null
        var channel: StoreChannel? = null
        var commonDescription: CommonDescription? = null

        // Each bit of mask0 marks a constructor parameter that should take its Kotlin default.
        // Clearing bit 3 (0x8) for name or bit 4 (0x10) for officialFanClub makes the constructor
        // use the parsed value. When neither key appears, the mask stays -1 and both defaults
        // apply.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so these branch numbers depend on the
            // order of the names listed above.
            when (reader.selectName(options)) {
                0 -> {
                    bundleSeq = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bundleSeq", "bundleSeq", reader)
                }
                1 -> {
                    bundleOrder = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bundleOrder", "bundleOrder", reader)
                }
                2 -> {
                    type = channelBundleTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit is also needed when the JSON value is an explicit null.
                    // Otherwise the parsed null would be replaced by the declared default.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    officialFanClub = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("officialFanClub", "officialFanClub", reader)
                    // Here 0x10 is bit 4, which matches parameter index 4. The bit is cleared only
                    // after a non-null boolean has been read.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    introduction = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    cardImg = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    coverImg = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    coverImgColor = nullableStringAdapter.fromJson(reader)
                }
                // recruitingStartAt and recruitingEndAt are required and non-null. startAt, endAt,
                // showStartAt and showEndAt accept null.
                9 -> {
                    recruitingStartAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recruitingStartAt", "recruitingStartAt", reader)
                }
                10 -> {
                    recruitingEndAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recruitingEndAt", "recruitingEndAt", reader)
                }
                11 -> {
                    startAt = nullableLongAdapter.fromJson(reader)
                }
                12 -> {
                    endAt = nullableLongAdapter.fromJson(reader)
                }
                13 -> {
                    showStartAt = nullableLongAdapter.fromJson(reader)
                }
                14 -> {
                    showEndAt = nullableLongAdapter.fromJson(reader)
                }
                15 -> {
                    channel = nullableStoreChannelAdapter.fromJson(reader)
                }
                16 -> {
                    commonDescription = nullableCommonDescriptionAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic default-arguments constructor takes the 17 properties, then an Int mask
        // and a DefaultConstructorMarker. Nullable longs use javaObjectType (Long), while required
        // ones use the primitive long, so this list must match the class's declared parameter
        // types exactly. The lookup is cached in a volatile field. Concurrent first calls may each
        // reflect once, which is harmless because they store the same constructor.
        val localConstructor = constructorRef ?: CelebStoreChannelBundle::class.java.getDeclaredConstructor(
            Long::class.java,
            Long::class.java,
            ChannelBundle.ChannelBundleType::class.java,
            String::class.java,
            Boolean::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.java,
            Long::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            StoreChannel::class.java,
            CommonDescription::class.java,
            Int::class.java,
            DefaultConstructorMarker::class.java,
        ).also { constructorRef = it }

        // The array has 19 slots: 17 properties, the mask at index 17, and the marker at index 18.
        // Parameters whose mask bit is still set receive their default, whatever value sits in
        // their slot.
        val args = arrayOfNulls<Any>(19).apply {
            // Required fields throw missingProperty when absent, which is separate from
            // unexpectedNull when present as null. Either case aborts before construction.
            this[0] = bundleSeq ?: throw Util.missingProperty("bundleSeq", "bundleSeq", reader)
            this[1] = bundleOrder ?: throw Util.missingProperty("bundleOrder", "bundleOrder", reader)
            this[2] = type ?: throw Util.missingProperty("type", "type", reader)
            this[3] = name
            // This slot always holds a Boolean, even when the key was absent. The placeholder
            // false is ignored because bit 4 is still set in that case.
            this[4] = officialFanClub
            this[5] = introduction
            this[6] = cardImg
            this[7] = coverImg
            this[8] = coverImgColor
            this[9] = recruitingStartAt ?: throw Util.missingProperty("recruitingStartAt", "recruitingStartAt", reader)
            this[10] = recruitingEndAt ?: throw Util.missingProperty("recruitingEndAt", "recruitingEndAt", reader)
            this[11] = startAt
            this[12] = endAt
            this[13] = showStartAt
            this[14] = showEndAt
            this[15] = channel
            this[16] = commonDescription
            this[17] = mask0
            this[18] = null // DefaultConstructorMarker
        }

        return localConstructor.newInstance(*args)
    }

    /**
     * A null value is rejected instead of being written as JSON null. Callers must wrap the
     * adapter with nullSafe() to allow that.
     */
    override fun toJson(writer: JsonWriter, value: CelebStoreChannelBundle?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nulls, in the same key order that fromJson accepts.
        writer.beginObject()
        writer.name("bundleSeq")
        longAdapter.toJson(writer, value.bundleSeq)

        writer.name("bundleOrder")
        longAdapter.toJson(writer, value.bundleOrder)

        writer.name("type")
        channelBundleTypeAdapter.toJson(writer, value.type)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("officialFanClub")
        booleanAdapter.toJson(writer, value.officialFanClub)

        writer.name("introduction")
        nullableStringAdapter.toJson(writer, value.introduction)

        writer.name("cardImg")
        nullableStringAdapter.toJson(writer, value.cardImg)

        writer.name("coverImg")
        nullableStringAdapter.toJson(writer, value.coverImg)

        writer.name("coverImgColor")
        nullableStringAdapter.toJson(writer, value.coverImgColor)

        writer.name("recruitingStartAt")
        longAdapter.toJson(writer, value.recruitingStartAt)

        writer.name("recruitingEndAt")
        longAdapter.toJson(writer, value.recruitingEndAt)

        writer.name("startAt")
        nullableLongAdapter.toJson(writer, value.startAt)

        writer.name("endAt")
        nullableLongAdapter.toJson(writer, value.endAt)

        writer.name("showStartAt")
        nullableLongAdapter.toJson(writer, value.showStartAt)

        writer.name("showEndAt")
        nullableLongAdapter.toJson(writer, value.showEndAt)

        writer.name("channel")
        nullableStoreChannelAdapter.toJson(writer, value.channel)

        writer.name("commonDescription")
        nullableCommonDescriptionAdapter.toJson(writer, value.commonDescription)

        writer.endObject()
    }
}
