package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for StoreProduct that fills missing non-null Long fields through the constructor's
 * default-argument mask.
 */
class StoreProductJsonAdapter(moshi: Moshi) : JsonAdapter<StoreProduct>() {
    /**
     * The index of each name here is the `selectName` result matched in `fromJson`, so reordering
     * this list changes which branch reads which field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId",
            "saleStatus", "saleStartAt", "saleEndAt", "policyPriceCurrency",
            "policyPrice", "policyCostPrice", "policyPriceDcType", "policyPriceDcAmount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "productId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "saleStartAt")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
            emptySet(), "policyPriceDcAmount")

    @Volatile
    private var constructorRef: Constructor<StoreProduct>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StoreProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreProduct {
        var productId: String? = null
        var saleStatus: String? = null
        var saleStartAt: Long = 0
        var saleEndAt: Long = 0
        var policyPriceCurrency: String? = null
        var policyPrice: Long = 0
        var policyCostPrice: Long = 0
        var policyPriceDcType: String? = null
        var policyPriceDcAmount: Long? = null
        // All bits start set, which asks for the declared default of every parameter; a bit is
        // cleared only when its field is read from JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = nullableStringAdapter.fromJson(reader)
                1 -> saleStatus = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for a primitive field fails here instead of silently becoming 0.
                    saleStartAt = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("saleStartAt", "saleStartAt", reader)
                    // Clears bit 2 because saleStartAt is the third constructor parameter; -1 and
                    // 0xfffffffb leaves every bit but that one set.
                    mask = mask and 0xfffffffb.toInt()
                }
                // Bit 3 matches saleEndAt, the fourth parameter; bits 5 and 6 below match
                // policyPrice and policyCostPrice.
                3 -> {
                    saleEndAt = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("saleEndAt", "saleEndAt", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> policyPriceCurrency = nullableStringAdapter.fromJson(reader)
                5 -> {
                    policyPrice = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("policyPrice", "policyPrice", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    policyCostPrice = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("policyCostPrice", "policyCostPrice",
                                    reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> policyPriceDcType = nullableStringAdapter.fromJson(reader)
                8 -> policyPriceDcAmount = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looked up on first use and cached; concurrent first calls may each look it up, and the
        // last write wins.
        val localConstructor: Constructor<StoreProduct> = this.constructorRef
                ?: StoreProduct::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        String::class.java, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
                productId,
                saleStatus,
                saleStartAt,
                saleEndAt,
                policyPriceCurrency,
                policyPrice,
                policyCostPrice,
                policyPriceDcType,
                policyPriceDcAmount,
                mask,
                null)
    }

    /**
     * Every field is written, and nullable ones are emitted as JSON null, so output always carries
     * all nine names.
     */
    override fun toJson(writer: JsonWriter, value: StoreProduct?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("saleStatus")
        nullableStringAdapter.toJson(writer, value.saleStatus)
        writer.name("saleStartAt")
        longAdapter.toJson(writer, value.saleStartAt)
        writer.name("saleEndAt")
        longAdapter.toJson(writer, value.saleEndAt)
        writer.name("policyPriceCurrency")
        nullableStringAdapter.toJson(writer, value.policyPriceCurrency)
        writer.name("policyPrice")
        longAdapter.toJson(writer, value.policyPrice)
        writer.name("policyCostPrice")
        longAdapter.toJson(writer, value.policyCostPrice)
        writer.name("policyPriceDcType")
        nullableStringAdapter.toJson(writer, value.policyPriceDcType)
        writer.name("policyPriceDcAmount")
        nullableLongAdapter.toJson(writer, value.policyPriceDcAmount)
        writer.endObject()
    }
}
