package com.naver.vapp.model.store.fanship

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for Trade.Benefit; every field is nullable, so absent or null keys simply leave
 * the property null and no input field ever causes a failure.
 */
class Trade_BenefitJsonAdapter(moshi: Moshi) : JsonAdapter<Trade.Benefit>() {

    /**
     * Option indexes follow this name order; the when branches in fromJson rely on 0 = ticketSeq
     * through 4 = title, so reordering here breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketSeq", "benefitSeq", "productId", "type", "title")
    /**
     * Boxed Long adapter so JSON null is accepted and yields null rather than an exception.
     */
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long::class.java, emptySet(), "ticketSeq")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    private val nullableBenefitTypeAdapter: JsonAdapter<Trade.BenefitType> = moshi.adapter(Trade.BenefitType::class.java, emptySet(), "type")

    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("Trade.Benefit").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Trade.Benefit {
        reader.beginObject()
        var ticketSeq: Long? = null
        var benefitSeq: Long? = null
        var productId: String? = null
        var type: Trade.BenefitType? = null
        var title: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> ticketSeq = this.nullableLongAdapter.fromJson(reader)
                1 -> benefitSeq = this.nullableLongAdapter.fromJson(reader)
                2 -> productId = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    type = this.nullableBenefitTypeAdapter.fromJson(reader)
                }
                4 -> title = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Duplicate keys overwrite earlier values; the last occurrence wins.
        return Trade.Benefit(ticketSeq, benefitSeq, productId, type, title)
    }

    override fun toJson(writer: JsonWriter, value: Trade.Benefit?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketSeq")
        this.nullableLongAdapter.toJson(writer, value.ticketSeq)
        writer.name("benefitSeq")
        this.nullableLongAdapter.toJson(writer, value.benefitSeq)
        writer.name("productId")
        this.nullableStringAdapter.toJson(writer, value.productId)
        writer.name("type")
        this.nullableBenefitTypeAdapter.toJson(writer, value.type)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
