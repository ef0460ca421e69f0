package com.naver.vapp.model.store.fanship

import com.naver.vapp.model.Channelplus
import com.naver.vapp.model.store.TicketV2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for Trade.Ticket; title, ticketId, platformType, paymentType and storeTicket are
 * required and non-null, the other three nullable.
 */
class Trade_TicketJsonAdapter(moshi: Moshi) : JsonAdapter<Trade.Ticket>() {

    /**
     * Index order here must match the when branches in fromJson, 0 = title through 7 =
     * storeTicket.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "ticketId", "description", "promotionText", "platformType", "paymentType", "paymentExtraData", "storeTicket")
    /**
     * The same String adapter serves required fields; nullability is enforced by the explicit
     * checks, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")
    private val platformAdapter: JsonAdapter<Channelplus.Item.Platform> = moshi.adapter(Channelplus.Item.Platform::class.java, emptySet(), "platformType")
    private val ticketV2Adapter: JsonAdapter<TicketV2> = moshi.adapter(TicketV2::class.java, emptySet(), "storeTicket")

    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("Trade.Ticket").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Trade.Ticket {
        reader.beginObject()
        var title: String? = null
        var ticketId: String? = null
        var description: String? = null
        var promotionText: String? = null
        var platformType: Channelplus.Item.Platform? = null
        var paymentType: String? = null
        var paymentExtraData: String? = null
        var storeTicket: TicketV2? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    // A present key with JSON null fails at once with the reader path, before the
                    // object ends.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    ticketId = this.stringAdapter.fromJson(reader)
                    if (ticketId == null) {
                        throw Util.unexpectedNull("ticketId", "ticketId", reader)
                    }
                }
                // Nullable fields take null silently and need no later check.
                2 -> description = this.nullableStringAdapter.fromJson(reader)
                3 -> promotionText = this.nullableStringAdapter.fromJson(reader)
                4 -> {
                    platformType = this.platformAdapter.fromJson(reader)
                    if (platformType == null) {
                        throw Util.unexpectedNull("platformType", "platformType", reader)
                    }
                }
                5 -> {
                    paymentType = this.stringAdapter.fromJson(reader)
                    if (paymentType == null) {
                        throw Util.unexpectedNull("paymentType", "paymentType", reader)
                    }
                }
                6 -> paymentExtraData = this.nullableStringAdapter.fromJson(reader)
                7 -> {
                    storeTicket = this.ticketV2Adapter.fromJson(reader)
                    if (storeTicket == null) {
                        throw Util.unexpectedNull("storeTicket", "storeTicket", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent required keys are detected only after the object closes; the first missing one in
        // this order is reported.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else if (ticketId == null) {
            throw Util.missingProperty("ticketId", "ticketId", reader)
        } else if (platformType == null) {
            throw Util.missingProperty("platformType", "platformType", reader)
        } else if (paymentType == null) {
            throw Util.missingProperty("paymentType", "paymentType", reader)
        } else if (storeTicket == null) {
            throw Util.missingProperty("storeTicket", "storeTicket", reader)
        } else {
            // Every required value is non-null here, so no defaults constructor or mask is needed.
            return Trade.Ticket(title, ticketId, description, promotionText, platformType, paymentType, paymentExtraData, storeTicket)
        }
    }

    /**
     * Writes all eight keys in fixed order, emitting null for unset optional fields.
     */
    override fun toJson(writer: JsonWriter, value: Trade.Ticket?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("ticketId")
        this.stringAdapter.toJson(writer, value.ticketId)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("promotionText")
        this.nullableStringAdapter.toJson(writer, value.promotionText)
        writer.name("platformType")
        this.platformAdapter.toJson(writer, value.platformType)
        writer.name("paymentType")
        this.stringAdapter.toJson(writer, value.paymentType)
        writer.name("paymentExtraData")
        this.nullableStringAdapter.toJson(writer, value.paymentExtraData)
        writer.name("storeTicket")
        this.ticketV2Adapter.toJson(writer, value.storeTicket)
        writer.endObject()
    }
}
