package com.naver.vapp.shared.api.wrapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentMessageBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CommentMessageBody>() {
    private val options = JsonReader.Options.of("message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommentMessageBody").append(')')
    }

    /**
     * Unknown keys are skipped, a JSON null for message throws unexpectedNull, and an absent
     * message throws missingProperty once the object ends.
     */
    override fun fromJson(reader: JsonReader): CommentMessageBody {
        reader.beginObject()
        var message: String? = null
        while (reader.hasNext()) {
            // Returns the position in options, here 0 for "message", or -1 for any other name.
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> message = stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("message", "message",
                                                reader)
            }
        }
        reader.endObject()
        return CommentMessageBody(
                message
                        ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentMessageBody?) {
        // Refuses null so that a nullable value must go through nullSafe() rather than be written
        // as an empty object.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
