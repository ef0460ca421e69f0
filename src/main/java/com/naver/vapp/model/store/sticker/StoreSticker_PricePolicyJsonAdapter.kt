package com.naver.vapp.model.store.sticker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for StoreSticker.PricePolicy; only policyPrice is required, every other field may
 * be absent or null.
 */
internal class StoreSticker_PricePolicyJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSticker.PricePolicy>() {
    /**
     * Option indexes must match the when branches in fromJson: reordering these names changes
     * which field a key lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("policyPriceCurrency", "policyPrice",
            "policyCostPrice", "policyPriceDcRate", "rightType", "periodAmount", "periodUnit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "policyPriceCurrency")

    /**
     * Non-nullable Int adapter, so an explicit JSON null for policyPrice surfaces as null here and
     * is rejected below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "policyPrice")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "policyCostPrice")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "policyPriceDcRate")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("StoreSticker.PricePolicy").append(')')
    }

    /**
     * Keys may come in any order; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): StoreSticker.PricePolicy {
        reader.beginObject()
        var policyPriceCurrency: String? = null
        var policyPrice: Int? = null
        var policyCostPrice: Long? = null
        var policyPriceDcRate: Int? = null
        var rightType: String? = null
        var periodAmount: Int? = null
        var periodUnit: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    policyPriceCurrency = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    // A present-but-null policyPrice fails with unexpectedNull, distinct from the
                    // missing-key error after the loop.
                    if (value == null) {
                        throw Util.unexpectedNull("policyPrice", "policyPrice", reader)
                    } else {
                        policyPrice = value
                    }
                }
                2 -> {
                    policyCostPrice = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    policyPriceDcRate = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    rightType = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    periodAmount = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    periodUnit = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Absent policyPrice fails here rather than defaulting to 0, so a missing price never
        // becomes a free item.
        if (policyPrice == null) {
            throw Util.missingProperty("policyPrice", "policyPrice", reader)
        }
        // The null check above makes the !! unreachable as a failure.
        return StoreSticker.PricePolicy(policyPriceCurrency = policyPriceCurrency, policyPrice = policyPrice!!,
            policyCostPrice = policyCostPrice, policyPriceDcRate = policyPriceDcRate, rightType = rightType,
                periodAmount = periodAmount, periodUnit = periodUnit)
    }

    /**
     * Null input is rejected instead of writing JSON null; callers needing that wrap with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StoreSticker.PricePolicy?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, nullable ones as explicit JSON null rather than
        // omitted.
        writer.beginObject()
        writer.name("policyPriceCurrency")
        nullableStringAdapter.toJson(writer, value.policyPriceCurrency)
        writer.name("policyPrice")
        intAdapter.toJson(writer, value.policyPrice)
        writer.name("policyCostPrice")
        nullableLongAdapter.toJson(writer, value.policyCostPrice)
        writer.name("policyPriceDcRate")
        nullableIntAdapter.toJson(writer, value.policyPriceDcRate)
        writer.name("rightType")
        nullableStringAdapter.toJson(writer, value.rightType)
        writer.name("periodAmount")
        nullableIntAdapter.toJson(writer, value.periodAmount)
        writer.name("periodUnit")
        nullableStringAdapter.toJson(writer, value.periodUnit)
        writer.endObject()
    }
}
