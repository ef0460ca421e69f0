package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeasonJsonAdapter(moshi: Moshi) : JsonAdapter<Season>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "seasonSeq",
                    "seasonNumber",
                    "name"
            )
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
                    "seasonSeq")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): Season {
        var seasonSeq: Int? = null
        var seasonNumber: Int? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options: 0 seasonSeq, 1 seasonNumber, 2 name.
            when (reader.selectName(options)) {
                // seasonSeq and seasonNumber share one Int adapter; either key with a null value
                // throws with its own name.
                0 -> seasonSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonSeq",
                        "seasonSeq", reader)
                1 -> seasonNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonNumber",
                        "seasonNumber", reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognized keys are skipped with their whole value, nested objects
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both Int fields are required; a payload lacking either throws here, even if name was
        // present.
        return Season(seasonSeq = seasonSeq ?: throw Util.missingProperty("seasonSeq", "seasonSeq",
                reader),
                seasonNumber = seasonNumber ?: throw Util.missingProperty("seasonNumber", "seasonNumber",
                        reader),
                name = name)
    }

    override fun toJson(writer: JsonWriter, value: Season?) {
        if (value == null) {
            // Writing a null Season is refused; wrap the adapter in nullSafe() to allow it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Field order on write matches options, so a round trip keeps the same key order.
        writer.beginObject()
        writer.name("seasonSeq")
        intAdapter.toJson(writer, value.seasonSeq)
        writer.name("seasonNumber")
        intAdapter.toJson(writer, value.seasonNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Season").append(')')
    }
}
