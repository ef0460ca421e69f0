package com.naver.vapp.model.store

import com.naver.vapp.model.store.common.CommonDescription
import com.naver.vapp.model.store.fanship.Trade
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for Bundle; every property is nullable with no default, so no presence mask or
 * reflection is needed and absent keys stay null.
 */
class BundleJsonAdapter(moshi: Moshi) : JsonAdapter<Bundle>() {
    /**
     * Each name's position is the index matched in fromJson; inserting or reordering names shifts
     * every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bundleSeq", "bundleOrder",
            "type", "recruitingStartAt", "recruitingEndAt", "startAt", "endAt", "showStartAt",
            "showEndAt", "channel", "name", "officialFanclub", "useBonusTime", "bonusStartAt", "bonusEndAt",
            "commonDescription", "coverImg", "updateAt")

    /**
     * The boxed Long type is used so JSON null maps to a null Long instead of failing as a
     * primitive would; this one adapter serves all eleven Long fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "bundleSeq")

    private val nullableTradeTypeAdapter: JsonAdapter<Trade.TradeType?> =
            moshi.adapter(Trade.TradeType::class.java, emptySet(), "type")

    private val nullableChannelAdapter: JsonAdapter<Channel?> =
            moshi.adapter(Channel::class.java, emptySet(), "channel")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The boxed Boolean type lets JSON null become null; shared by officialFanclub and
     * useBonusTime.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "officialFanclub")

    private val nullableCommonDescriptionAdapter: JsonAdapter<CommonDescription?> = moshi.adapter(CommonDescription::class.java, emptySet(), "commonDescription")

    /**
     * Capacity 28 is exactly the length of "GeneratedJsonAdapter(Bundle)".
     */
    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Bundle").append(')')
        }
    }

    /**
     * A key repeated in the input overwrites the earlier value, so the last occurrence wins; an
     * empty object yields a Bundle with every field null.
     */
    override fun fromJson(reader: JsonReader): Bundle {
        var bundleSeq: Long? = null
        var bundleOrder: Long? = null
        var type: Trade.TradeType? = null
        var recruitingStartAt: Long? = null
        var recruitingEndAt: Long? = null
        var startAt: Long? = null
        var endAt: Long? = null
        var showStartAt: Long? = null
        var showEndAt: Long? = null
        var channel: Channel? = null
        var name: String? = null
        var officialFanclub: Boolean? = null
        var useBonusTime: Boolean? = null
        var bonusStartAt: Long? = null
        var bonusEndAt: Long? = null
        var commonDescription: CommonDescription? = null
        var coverImg: String? = null
        var updateAt: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bundleSeq = nullableLongAdapter.fromJson(reader)
                1 -> bundleOrder = nullableLongAdapter.fromJson(reader)
                2 -> type = nullableTradeTypeAdapter.fromJson(reader)
                3 -> recruitingStartAt = nullableLongAdapter.fromJson(reader)
                4 -> recruitingEndAt = nullableLongAdapter.fromJson(reader)
                5 -> startAt = nullableLongAdapter.fromJson(reader)
                6 -> endAt = nullableLongAdapter.fromJson(reader)
                7 -> showStartAt = nullableLongAdapter.fromJson(reader)
                8 -> showEndAt = nullableLongAdapter.fromJson(reader)
                9 -> channel = nullableChannelAdapter.fromJson(reader)
                10 -> name = nullableStringAdapter.fromJson(reader)
                11 -> officialFanclub = nullableBooleanAdapter.fromJson(reader)
                12 -> useBonusTime = nullableBooleanAdapter.fromJson(reader)
                13 -> bonusStartAt = nullableLongAdapter.fromJson(reader)
                14 -> bonusEndAt = nullableLongAdapter.fromJson(reader)
                15 -> commonDescription = nullableCommonDescriptionAdapter.fromJson(reader)
                16 -> coverImg = nullableStringAdapter.fromJson(reader)
                17 -> updateAt = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep this call correct even if the class's parameter order changes.
        return Bundle(
            bundleSeq = bundleSeq,
            bundleOrder = bundleOrder,
            type = type,
            recruitingStartAt = recruitingStartAt,
            recruitingEndAt = recruitingEndAt,
            startAt = startAt,
            endAt = endAt,
            showStartAt = showStartAt,
            showEndAt = showEndAt,
            channel = channel,
            name = name,
            officialFanclub = officialFanclub,
            useBonusTime = useBonusTime,
            bonusStartAt = bonusStartAt,
            bonusEndAt = bonusEndAt,
            commonDescription = commonDescription,
            coverImg = coverImg,
            updateAt = updateAt
        )
    }

    /**
     * Nulls are written explicitly, so reading this output back gives the same field values; a
     * null Bundle itself is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: Bundle?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bundleSeq")
        nullableLongAdapter.toJson(writer, value.bundleSeq)
        writer.name("bundleOrder")
        nullableLongAdapter.toJson(writer, value.bundleOrder)
        writer.name("type")
        nullableTradeTypeAdapter.toJson(writer, value.type)
        writer.name("recruitingStartAt")
        nullableLongAdapter.toJson(writer, value.recruitingStartAt)
        writer.name("recruitingEndAt")
        nullableLongAdapter.toJson(writer, value.recruitingEndAt)
        writer.name("startAt")
        nullableLongAdapter.toJson(writer, value.startAt)
        writer.name("endAt")
        nullableLongAdapter.toJson(writer, value.endAt)
        writer.name("showStartAt")
        nullableLongAdapter.toJson(writer, value.showStartAt)
        writer.name("showEndAt")
        nullableLongAdapter.toJson(writer, value.showEndAt)
        writer.name("channel")
        nullableChannelAdapter.toJson(writer, value.channel)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("officialFanclub")
        nullableBooleanAdapter.toJson(writer, value.officialFanclub)
        writer.name("useBonusTime")
        nullableBooleanAdapter.toJson(writer, value.useBonusTime)
        writer.name("bonusStartAt")
        nullableLongAdapter.toJson(writer, value.bonusStartAt)
        writer.name("bonusEndAt")
        nullableLongAdapter.toJson(writer, value.bonusEndAt)
        writer.name("commonDescription")
        nullableCommonDescriptionAdapter.toJson(writer, value.commonDescription)
        writer.name("coverImg")
        nullableStringAdapter.toJson(writer, value.coverImg)
        writer.name("updateAt")
        nullableLongAdapter.toJson(writer, value.updateAt)
        writer.endObject()
    }
}
