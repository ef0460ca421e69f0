package com.naver.vapp.model.store.common

import com.naver.vapp.model.store.TicketV2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for StoreStick.Ticket; the three strings are optional, storeTicket is required.
 */
class StoreStick_TicketJsonAdapter(moshi: Moshi) : JsonAdapter<StoreStick.Ticket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("platformType", "title",
            "description", "storeTicket")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "platformType")

    private val ticketV2Adapter: JsonAdapter<TicketV2> = moshi.adapter(TicketV2::class.java,
            emptySet(), "storeTicket")


    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("StoreStick.Ticket").append(')').toString()
    }

    /**
     * Missing or null strings become null; fields unknown to options are skipped.
     */
    override fun fromJson(reader: JsonReader): StoreStick.Ticket {
        var platformType: String? = null
        var title: String? = null
        var description: String? = null
        var storeTicket: TicketV2? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> platformType = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                // A JSON null for storeTicket throws here; this differs from an absent key, which
                // is reported after the object ends.
                3 -> storeTicket = ticketV2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("storeTicket", "storeTicket", reader)
            }
        }
        reader.endObject()

        // Built directly with named arguments because every optional field already defaults to
        // null, so no mask or reflection is needed.
        return StoreStick.Ticket(
                platformType = platformType,
                title = title,
                description = description,
                storeTicket = storeTicket ?: throw Util.missingProperty("storeTicket", "storeTicket", reader)
        )
    }

    /**
     * All four keys are always written, with null strings written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: StoreStick.Ticket?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("platformType")
            nullableStringAdapter.toJson(writer, value.platformType)
            writer.name("title")
            nullableStringAdapter.toJson(writer, value.title)
            writer.name("description")
            nullableStringAdapter.toJson(writer, value.description)
            writer.name("storeTicket")
            ticketV2Adapter.toJson(writer, value.storeTicket)
            writer.endObject()
        }
    }
}
