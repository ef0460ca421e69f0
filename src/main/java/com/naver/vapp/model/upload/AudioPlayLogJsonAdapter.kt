package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Only "aid" is required; "sid" and "q" fall back to "33" and "aac_96k" when absent.
 */
class AudioPlayLogJsonAdapter(moshi: Moshi) : JsonAdapter<AudioPlayLog>() {
    override fun toString() = "GeneratedJsonAdapter(AudioPlayLog)"

    /**
     * Order fixes the indices 0, 1, 2 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sid",
        "aid",
        "q"
    )
    /**
     * One String adapter serves all three fields because they share type and annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sid")

    override fun fromJson(reader: JsonReader): AudioPlayLog {
        reader.beginObject()
        var sid: String? = null
        var aid: String? = null
        var q: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with JSON null throws rather than taking the default.
                0 -> sid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sid",
                        "sid",
                        reader
                    )
                1 -> aid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "aid",
                        "aid",
                        reader
                    )
                2 -> q = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "q",
                        "q",
                        reader
                    )
            }
        }
        reader.endObject()
        // A missing "aid" is reported after the object is fully read.
        if (aid == null) {
            throw Util.missingProperty(
                "aid",
                "aid",
                reader
            )
        }
        // Fallback literals duplicate the data class defaults, so changing one requires changing
        // the other.
        return AudioPlayLog(
            sid = sid ?: "33",
            aid = aid,
            q = q ?: "aac_96k"
        )
    }

    /**
     * Nulls must be handled by wrapping with nullSafe(); every field is written, defaults
     * included.
     */
    override fun toJson(writer: JsonWriter, value: AudioPlayLog?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sid")
        stringAdapter.toJson(writer, value.sid)
        writer.name("aid")
        stringAdapter.toJson(writer, value.aid)
        writer.name("q")
        stringAdapter.toJson(writer, value.q)
        writer.endObject()
    }
}
