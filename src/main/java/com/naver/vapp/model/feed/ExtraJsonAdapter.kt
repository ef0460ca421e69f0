package com.naver.vapp.model.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraJsonAdapter(moshi: Moshi) : JsonAdapter<Extra>() {
    /**
     * Index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "hatIconRes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "backgroundColor")

    override fun toString(): String = "GeneratedJsonAdapter(Extra)"

    /**
     * Both properties are required: a missing key throws missingProperty and an explicit null
     * throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): Extra {
        reader.beginObject()
        var backgroundColor: Int? = null
        var hatIconRes: Int? = null
        while (reader.hasNext()) {
            // Keys not in options are skipped so extra fields in the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> backgroundColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "backgroundColor", "backgroundColor", reader
                )
                1 -> hatIconRes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hatIconRes",
                        "hatIconRes", reader)
            }
        }
        reader.endObject()
        // The required check runs only after endObject, so a missing field is reported once the
        // whole object has been read.
        return Extra(backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
                hatIconRes ?: throw Util.missingProperty("hatIconRes", "hatIconRes", reader))
    }

    override fun toJson(writer: JsonWriter, value: Extra?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        intAdapter.toJson(writer, value.backgroundColor)
        writer.name("hatIconRes")
        intAdapter.toJson(writer, value.hatIconRes)
        writer.endObject()
    }
}
