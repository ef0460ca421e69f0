package com.naver.vapp.model.store.fanshipplus

import com.naver.vapp.model.store.TicketSaleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class FanshipPlusTicketJsonAdapter(moshi: Moshi
) : JsonAdapter<FanshipPlusTicket>() {

    /**
     * The single name maps to index 0; any other key yields -1 and is skipped along with its
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketSaleType")

    private val ticketSaleTypeAdapter: JsonAdapter<TicketSaleType> = 
        moshi.adapter(TicketSaleType::class.java, emptySet(), "ticketSaleType")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("FanshipPlusTicket").append(')')
        }

    /**
     * No mask is needed since the only property has no default; absence throws missingProperty
     * instead.
     */
    override fun fromJson(reader: JsonReader): FanshipPlusTicket {
        var ticketSaleType: TicketSaleType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws right away, unlike an absent key, which is reported
                // after the object is read.
                0 -> ticketSaleType = ticketSaleTypeAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("ticketSaleType", "ticketSaleType", reader)
                -1 -> {
                    // Unknown name, skip it. 
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so a missing ticketSaleType fails only once the whole object
        // has been consumed.
        return FanshipPlusTicket(ticketSaleType ?: throw Util.missingProperty("ticketSaleType",
            "ticketSaleType", reader))
    }

    /**
     * Null input throws; wrap with nullSafe() to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value: FanshipPlusTicket?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketSaleType")
        ticketSaleTypeAdapter.toJson(writer, value.ticketSaleType)
        writer.endObject()
    }
}
