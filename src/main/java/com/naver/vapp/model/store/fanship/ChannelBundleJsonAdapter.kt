package com.naver.vapp.model.store.fanship

import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.common.CommonDescription
import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.model.store.fanship.ChannelBundle.ChannelBundleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ChannelBundle. Each key maps to one constructor argument. Non-null properties
 * reject an explicit JSON null, and required properties reject an absent key. Properties with
 * Kotlin defaults keep the default when their key is missing.
 */
class ChannelBundleJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelBundle>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson. Reordering
     * this list would send values to the wrong branches, so it must stay in step with the when
     * cases.
     */
    private val options = JsonReader.Options.of(
        "bundleSeq",
        "bundleOrder",
        "type",
        "name",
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
        "celebBoardId",
        "fanBoardId",
        "trades",
        "descriptions",
        "attentions",
        "commonDescription",
        "officialFanClub",
        "exposeStatus",
        "exposePc",
        "exposeIos",
        "exposeAnd",
        "useBonusTime",
        "bonusStartAt",
        "bonusEndAt",
        "enablePurchaseSameUser",
        "billingCpId",
        "purchasedTicket",
    )

    /**
     * One Long adapter serves every non-null Long property. The last argument only names the
     * property in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "bundleSeq")
    private val channelBundleTypeAdapter: JsonAdapter<ChannelBundleType> =
        moshi.adapter(ChannelBundleType::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "introduction")
    /**
     * javaObjectType requests a boxed Long adapter so that JSON null can come back as Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "startAt")
    private val nullableStoreChannelAdapter: JsonAdapter<StoreChannel?> =
        moshi.adapter(StoreChannel::class.java, emptySet(), "channel")
    private val listOfTradeAdapter: JsonAdapter<List<Trade>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Trade::class.java), emptySet(), "trades")
    private val nullableListOfFanshipDescriptionAdapter: JsonAdapter<List<FanshipDescription>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, FanshipDescription::class.java
            ), emptySet(), "descriptions"
        )
    private val nullableListOfFanshipAttentionAdapter: JsonAdapter<List<FanshipAttention>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, FanshipAttention::class.java
            ), emptySet(), "attentions"
        )
    private val nullableCommonDescriptionAdapter: JsonAdapter<CommonDescription?> =
        moshi.adapter(CommonDescription::class.java, emptySet(), "commonDescription")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "officialFanClub")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "exposePc")
    private val nullableTicketV2Adapter: JsonAdapter<TicketV2?> =
        moshi.adapter(TicketV2::class.java, emptySet(), "purchasedTicket")

    /**
     * Caches the reflective default-argument constructor. If two threads race, both look it up and
     * one result wins, which is harmless because the lookups are equal.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelBundle>? = null

    override fun fromJson(reader: JsonReader): ChannelBundle {
        var bundleSeq: Long? = null
        // Starts at 0L only to fill the slot. When the key is absent, the constructor ignores this
        // value and applies the property's own default.
        var bundleOrder: Long = 0L
        var type: ChannelBundleType? = null
        var name: String? = null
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
        var celebBoardId: Long? = null
        var fanBoardId: Long? = null
        var trades: List<Trade>? = null
        var descriptions: List<FanshipDescription>? = null
        var attentions: List<FanshipAttention>? = null
        var commonDescription: CommonDescription? = null
        // A placeholder like bundleOrder. The declared default replaces it unless the key was
        // read.
        var officialFanClub = false
        var exposeStatus: String? = null
        var exposePc: Boolean? = null
        var exposeIos: Boolean? = null
        var exposeAnd: Boolean? = null
        var useBonusTime: Boolean? = null
        var bonusStartAt: Long? = null
        var bonusEndAt: Long? = null
        var enablePurchaseSameUser: Boolean? = null
        var billingCpId: String? = null
        var purchasedTicket: TicketV2? = null

        reader.beginObject()

        // Bit i set means constructor parameter i takes its declared default. All 32 bits start
        // set. Only the three parameters with defaults (1, 21 and 31) ever clear their bit, and
        // the constructor ignores set bits for parameters that have no default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and dropped rather than failing, so new server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null on a non-null property fails here with a path-bearing error. An
                // absent key is caught later, in missingProperty.
                0 -> bundleSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleSeq", "bundleSeq", reader)
                1 -> {
                    bundleOrder = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bundleOrder",
                        "bundleOrder",
                        reader
                    )
                    // 0xfffffffd clears bit 1 only, so the value read here overrides the default
                    // for bundleOrder.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> type = channelBundleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> introduction = nullableStringAdapter.fromJson(reader)
                5 -> cardImg = nullableStringAdapter.fromJson(reader)
                6 -> coverImg = nullableStringAdapter.fromJson(reader)
                7 -> coverImgColor = nullableStringAdapter.fromJson(reader)
                // This is read through the non-null adapter although the local is nullable, so an
                // explicit null is rejected. The nullable local only records whether the key
                // appeared.
                8 -> recruitingStartAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recruitingStartAt", "recruitingStartAt", reader)

                9 -> recruitingEndAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recruitingEndAt", "recruitingEndAt", reader)
                10 -> startAt = nullableLongAdapter.fromJson(reader)
                11 -> endAt = nullableLongAdapter.fromJson(reader)
                12 -> showStartAt = nullableLongAdapter.fromJson(reader)
                13 -> showEndAt = nullableLongAdapter.fromJson(reader)
                14 -> channel = nullableStoreChannelAdapter.fromJson(reader)
                15 -> celebBoardId = nullableLongAdapter.fromJson(reader)
                16 -> fanBoardId = nullableLongAdapter.fromJson(reader)
                17 -> trades = listOfTradeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trades", "trades", reader)
                18 -> descriptions = nullableListOfFanshipDescriptionAdapter.fromJson(reader)
                19 -> attentions = nullableListOfFanshipAttentionAdapter.fromJson(reader)
                20 -> commonDescription = nullableCommonDescriptionAdapter.fromJson(reader)
                21 -> {
                    officialFanClub = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "officialFanClub",
                        "officialFanClub",
                        reader
                    )
                    // 0xffdfffff clears bit 21 (0x00200000), marking officialFanClub as supplied.
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> exposeStatus = nullableStringAdapter.fromJson(reader)
                23 -> exposePc = nullableBooleanAdapter.fromJson(reader)
                24 -> exposeIos = nullableBooleanAdapter.fromJson(reader)
                25 -> exposeAnd = nullableBooleanAdapter.fromJson(reader)
                26 -> useBonusTime = nullableBooleanAdapter.fromJson(reader)
                27 -> bonusStartAt = nullableLongAdapter.fromJson(reader)
                28 -> bonusEndAt = nullableLongAdapter.fromJson(reader)
                29 -> enablePurchaseSameUser = nullableBooleanAdapter.fromJson(reader)
                30 -> billingCpId = nullableStringAdapter.fromJson(reader)
                31 -> {
                    // An explicit null is accepted and still clears bit 31. A present null
                    // therefore overrides the default, while an absent key keeps it.
                    purchasedTicket = nullableTicketV2Adapter.fromJson(reader)
                    // 0x7fffffff clears the sign bit, bit 31, which belongs to purchasedTicket,
                    // the last of the 32 parameters.
                    mask = mask and 0x7fffffff
                }
            }
        }
        reader.endObject()

        // The synthetic default-argument constructor takes the 32 properties in declaration order,
        // then the Int mask, then a DefaultConstructorMarker. The types must match the class
        // exactly. Primitive types mark non-null Long and Boolean parameters, and boxed types mark
        // nullable ones.
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?: ChannelBundle::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            ChannelBundleType::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            StoreChannel::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            List::class.java,
            List::class.java,
            List::class.java,
            CommonDescription::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            TicketV2::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // 34 slots: 32 properties, the mask, and the marker.
        val values = arrayOfNulls<Any?>(34)
        // Required properties without defaults are checked only after the whole object is read, so
        // a missing key is reported here rather than during the loop.
        values[0] = bundleSeq ?: throw Util.missingProperty("bundleSeq", "bundleSeq", reader)
        // Passed even when unread. The mask bit decides whether the constructor uses this value or
        // the default.
        values[1] = bundleOrder
        values[2] = type ?: throw Util.missingProperty("type", "type", reader)
        values[3] = name ?: throw Util.missingProperty("name", "name", reader)
        values[4] = introduction
        values[5] = cardImg
        values[6] = coverImg
        values[7] = coverImgColor
        values[8] = recruitingStartAt ?: throw Util.missingProperty(
            "recruitingStartAt",
            "recruitingStartAt",
            reader
        )
        values[9] = recruitingEndAt ?: throw Util.missingProperty(
            "recruitingEndAt",
            "recruitingEndAt",
            reader
        )
        values[10] = startAt
        values[11] = endAt
        values[12] = showStartAt
        values[13] = showEndAt
        values[14] = channel
        values[15] = celebBoardId
        values[16] = fanBoardId
        // An absent trades key fails. An empty JSON array is accepted as an empty list.
        values[17] = trades ?: throw Util.missingProperty("trades", "trades", reader)
        values[18] = descriptions
        values[19] = attentions
        values[20] = commonDescription
        values[21] = officialFanClub
        values[22] = exposeStatus
        values[23] = exposePc
        values[24] = exposeIos
        values[25] = exposeAnd
        values[26] = useBonusTime
        values[27] = bonusStartAt
        values[28] = bonusEndAt
        values[29] = enablePurchaseSameUser
        values[30] = billingCpId
        values[31] = purchasedTicket
        // Must sit directly after the last property, matching the Int parameter in the constructor
        // signature.
        values[32] = mask
        // The DefaultConstructorMarker argument is always null. It exists only to make the
        // synthetic signature unique.
        values[33] = null

        // Spread into varargs so each slot becomes one argument. A mismatch in count or type fails
        // here at runtime, not at compile time.
        return constructor.newInstance(*values)
    }

    /**
     * Writes every property under the same names that fromJson reads, so output can be parsed
     * back. Null nested values are handed to the nullable adapters, and the writer's null setting
     * decides whether the key appears.
     */
    override fun toJson(writer: JsonWriter, value: ChannelBundle?) {
        // A top-level null is refused. Callers wanting null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bundleSeq")
        longAdapter.toJson(writer, value.bundleSeq)
        writer.name("bundleOrder")
        longAdapter.toJson(writer, value.bundleOrder)
        writer.name("type")
        channelBundleTypeAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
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
        writer.name("celebBoardId")
        nullableLongAdapter.toJson(writer, value.celebBoardId)
        writer.name("fanBoardId")
        nullableLongAdapter.toJson(writer, value.fanBoardId)
        writer.name("trades")
        listOfTradeAdapter.toJson(writer, value.trades)
        writer.name("descriptions")
        nullableListOfFanshipDescriptionAdapter.toJson(writer, value.descriptions)
        writer.name("attentions")
        nullableListOfFanshipAttentionAdapter.toJson(writer, value.attentions)
        writer.name("commonDescription")
        nullableCommonDescriptionAdapter.toJson(writer, value.commonDescription)
        writer.name("officialFanClub")
        booleanAdapter.toJson(writer, value.officialFanClub)
        writer.name("exposeStatus")
        nullableStringAdapter.toJson(writer, value.exposeStatus)
        writer.name("exposePc")
        nullableBooleanAdapter.toJson(writer, value.exposePc)
        writer.name("exposeIos")
        nullableBooleanAdapter.toJson(writer, value.exposeIos)
        writer.name("exposeAnd")
        nullableBooleanAdapter.toJson(writer, value.exposeAnd)
        writer.name("useBonusTime")
        nullableBooleanAdapter.toJson(writer, value.useBonusTime)
        writer.name("bonusStartAt")
        nullableLongAdapter.toJson(writer, value.bonusStartAt)
        writer.name("bonusEndAt")
        nullableLongAdapter.toJson(writer, value.bonusEndAt)
        writer.name("enablePurchaseSameUser")
        nullableBooleanAdapter.toJson(writer, value.enablePurchaseSameUser)
        writer.name("billingCpId")
        nullableStringAdapter.toJson(writer, value.billingCpId)
        writer.name("purchasedTicket")
        nullableTicketV2Adapter.toJson(writer, value.purchasedTicket)
        writer.endObject()
    }

    /**
     * Identifies the adapter in Moshi error messages and debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelBundle)"
    }
}
