package com.naver.vapp.model.store.sticker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for StoreSticker. Only packSeq is required, and every other property accepts null
 * or absence.
 */
class StoreStickerJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSticker>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "packSeq",
            "packTitle",
            "productId",
            "paidType",
            "animationYn",
            "promotionYn",
            "createAt",
            "representedImageUrl",
            "newYn",
            "vStoreStickers",
            "pricePolicies",
            "isLast",
            "vstoreSeq",
            "vstoreName",
            "permanent"
    )

    /**
     * The adapter for non-null Int is used only for packSeq. vstoreSeq uses nullableIntAdapter
     * because it may be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "packSeq")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "packTitle")

    /**
     * javaObjectType is used to get the boxed Boolean, so that JSON null is accepted instead of
     * failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "animationYn")

    private val nullableListOfStoreAdapter: JsonAdapter<List<StoreSticker.Store>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreSticker.Store::class.java), emptySet(), "vStoreStickers")

    private val nullableListOfPricePolicyAdapter: JsonAdapter<List<StoreSticker.PricePolicy>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreSticker.PricePolicy::class.java), emptySet(), "pricePolicies")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "vstoreSeq")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("StoreSticker").append(')')
        }

    /**
     * Locals start as null. For optional fields, null covers both "absent" and "explicit null",
     * which the constructor cannot tell apart.
     */
    override fun fromJson(reader: JsonReader): StoreSticker {
        var packSeq: Int? = null
        var packTitle: String? = null
        var productId: String? = null
        // paidType is kept as a raw string here. No mapping to StickerPaidType happens in this
        // adapter.
        var paidType: String? = null
        var animationYn: Boolean? = null
        var promotionYn: Boolean? = null
        var createAt: String? = null
        var representedImageUrl: String? = null
        var newYn: Boolean? = null
        var vStoreStickers: List<StoreSticker.Store>? = null
        var pricePolicies: List<StoreSticker.PricePolicy>? = null
        var isLast: Boolean? = null
        var vstoreSeq: Int? = null
        var vstoreName: String? = null
        var permanent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow the order of names in options, so reordering that list requires
            // renumbering these branches.
            when (reader.selectName(options)) {
                // An explicit null for packSeq throws at once with unexpectedNull.
                0 ->
                    packSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packSeq", "packSeq", reader)
                1 ->
                    packTitle = nullableStringAdapter.fromJson(reader)
                2 ->
                    productId = nullableStringAdapter.fromJson(reader)
                3 ->
                    paidType = nullableStringAdapter.fromJson(reader)
                4 ->
                    animationYn = nullableBooleanAdapter.fromJson(reader)
                5 ->
                    promotionYn = nullableBooleanAdapter.fromJson(reader)
                6 ->
                    createAt = nullableStringAdapter.fromJson(reader)
                7 ->
                    representedImageUrl = nullableStringAdapter.fromJson(reader)
                8 ->
                    newYn = nullableBooleanAdapter.fromJson(reader)
                9 ->
                    vStoreStickers = nullableListOfStoreAdapter.fromJson(reader)
                10 ->
                    pricePolicies = nullableListOfPricePolicyAdapter.fromJson(reader)
                11 ->
                    isLast = nullableBooleanAdapter.fromJson(reader)
                12 ->
                    vstoreSeq = nullableIntAdapter.fromJson(reader)
                13 ->
                    vstoreName = nullableStringAdapter.fromJson(reader)
                14 ->
                    permanent = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped so that extra server fields do not break decoding.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoreSticker(
                packSeq = packSeq ?: throw Util.missingProperty("packSeq", "packSeq", reader),
                packTitle = packTitle,
                productId = productId,
                paidType = paidType,
                animationYn = animationYn,
                promotionYn = promotionYn,
                createAt = createAt,
                representedImageUrl = representedImageUrl,
                newYn = newYn,
                vStoreStickers = vStoreStickers,
                pricePolicies = pricePolicies,
                isLast = isLast,
                vstoreSeq = vstoreSeq,
                vstoreName = vstoreName,
                permanent = permanent
        )
    }

    /**
     * Every property is written, including nulls, so the output always has all 15 keys in options
     * order.
     */
    override fun toJson(writer: JsonWriter, value: StoreSticker?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("packSeq")
        intAdapter.toJson(writer, value.packSeq)
        writer.name("packTitle")
        nullableStringAdapter.toJson(writer, value.packTitle)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("paidType")
        nullableStringAdapter.toJson(writer, value.paidType)
        writer.name("animationYn")
        nullableBooleanAdapter.toJson(writer, value.animationYn)
        writer.name("promotionYn")
        nullableBooleanAdapter.toJson(writer, value.promotionYn)
        writer.name("createAt")
        nullableStringAdapter.toJson(writer, value.createAt)
        writer.name("representedImageUrl")
        nullableStringAdapter.toJson(writer, value.representedImageUrl)
        writer.name("newYn")
        nullableBooleanAdapter.toJson(writer, value.newYn)
        writer.name("vStoreStickers")
        nullableListOfStoreAdapter.toJson(writer, value.vStoreStickers)
        writer.name("pricePolicies")
        nullableListOfPricePolicyAdapter.toJson(writer, value.pricePolicies)
        writer.name("isLast")
        nullableBooleanAdapter.toJson(writer, value.isLast)
        writer.name("vstoreSeq")
        nullableIntAdapter.toJson(writer, value.vstoreSeq)
        writer.name("vstoreName")
        nullableStringAdapter.toJson(writer, value.vstoreName)
        writer.name("permanent")
        nullableStringAdapter.toJson(writer, value.permanent)
        writer.endObject()
    }
}
