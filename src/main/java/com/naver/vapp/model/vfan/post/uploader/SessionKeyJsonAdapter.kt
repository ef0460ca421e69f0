package com.naver.vapp.model.vfan.post.uploader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionKeyJsonAdapter(moshi: Moshi) : JsonAdapter<SessionKey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(SessionKey)"

    /**
     * Unknown fields are ignored; a null key throws immediately, and an absent key throws after
     * the object ends.
     */
    override fun fromJson(reader: JsonReader): SessionKey {
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)
            }
        }
        reader.endObject()
        // key has no default, so a constructor call is built directly with no mask.
        return SessionKey(
                key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    /**
     * Null values must go through nullSafe(); otherwise writing throws.
     */
    override fun toJson(writer: JsonWriter, value: SessionKey?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }
}
