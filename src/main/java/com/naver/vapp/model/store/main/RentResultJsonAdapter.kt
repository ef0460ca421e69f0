package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RentResultJsonAdapter(moshi: Moshi) : JsonAdapter<RentResult>() {

    /**
     * The index of each name in this list is the case number matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "state")

    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("RentResult")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): RentResult {
        var state: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for state fails here instead of falling through to the
                // missing-property check.
                0 -> state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when the object had no state key at all, so a RentResult always has a real state.
        return RentResult(state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RentResult?) {
        if (value == null) {
            // Writing a null RentResult is refused outright; callers that need null must use
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
