package com.naver.vapp.model.specialmessage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecialMessageReservationJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialMessageReservation>() {
    /**
     * The order of names here fixes the indexes 0 and 1 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("publishAt", "recipient")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "publishAt")
    private val specialMessageRecipientAdapter: JsonAdapter<SpecialMessageRecipient> =
            moshi.adapter(SpecialMessageRecipient::class.java, emptySet(), "recipient")
    override fun toString(): String {
        // The capacity 47 is only a presize hint, and the string is built the same way at any
        // size.
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("SpecialMessageReservation")
                .append(')')
        return sb.toString()
    }

    /**
     * Nulls and absent keys are both errors here, because each field is required and non-null in
     * SpecialMessageReservation.
     */
    override fun fromJson(reader: JsonReader): SpecialMessageReservation {
        reader.beginObject()
        var publishAt: Long? = null
        var recipient: SpecialMessageRecipient? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for publishAt fails here instead of being treated as
                    // absent.
                    publishAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishAt",
                            "publishAt", reader)
                }
                1 -> {
                    recipient = specialMessageRecipientAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("recipient", "recipient", reader)
                }
            }
        }
        reader.endObject()
        var result0: SpecialMessageReservation
        run {
            // A key that never appeared is reported as a missing property after the whole object
            // has been read.
            result0 = SpecialMessageReservation(
                    publishAt = publishAt ?: throw Util.missingProperty("publishAt", "publishAt", reader),
                    recipient = recipient ?: throw Util.missingProperty("recipient", "recipient", reader))
        }
        return result0
    }

    override fun toJson(writer: JsonWriter, value: SpecialMessageReservation?) {
        // A null value is rejected, so nullable output needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publishAt")
        longAdapter.toJson(writer, value.publishAt)
        writer.name("recipient")
        specialMessageRecipientAdapter.toJson(writer, value.recipient)
        writer.endObject()
    }
}
