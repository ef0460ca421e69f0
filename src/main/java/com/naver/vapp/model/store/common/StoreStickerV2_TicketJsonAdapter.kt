package com.naver.vapp.model.store.common

import com.naver.vapp.model.store.TicketV2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for StoreStickerV2.Ticket. storeTicket is required, and the three strings may be missing
 * or null.
 */
class StoreStickerV2_TicketJsonAdapter(moshi: Moshi) : JsonAdapter<StoreStickerV2.Ticket>() {
    /**
     * The order of these names matches the when indices 0..3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "platformType",
            "title",
            "description",
            "storeTicket",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "platformType")

    private val ticketV2Adapter: JsonAdapter<TicketV2> =
        moshi.adapter(TicketV2::class.java, emptySet(), "storeTicket")

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("StoreStickerV2.Ticket")
            append(')')
        }
    }

    /**
     * The primary constructor is called directly with no bitmask, because no property here relies
     * on a default value.
     */
    override fun fromJson(reader: JsonReader): StoreStickerV2.Ticket {
        var platformType: String? = null
        var title: String? = null
        var description: String? = null
        var storeTicket: TicketV2? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> platformType = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for storeTicket fails here with unexpectedNull, which is a
                // different error from the missingProperty thrown below.
                3 -> storeTicket = ticketV2Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeTicket", "storeTicket", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing storeTicket key is only detected after endObject.
        if (storeTicket == null) {
            throw Util.missingProperty("storeTicket", "storeTicket", reader)
        }
        return StoreStickerV2.Ticket(platformType, title, description, storeTicket)
    }

    override fun toJson(writer: JsonWriter, value: StoreStickerV2.Ticket?) {
        val v = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("platformType")
        nullableStringAdapter.toJson(writer, v.platformType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, v.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, v.description)
        writer.name("storeTicket")
        ticketV2Adapter.toJson(writer, v.storeTicket)
        writer.endObject()
    }
}
