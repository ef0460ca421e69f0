package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * No field is required: absent keys become "", but an explicit null still throws.
 */
class AudioTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AudioToken>() {
    override fun toString() = "GeneratedJsonAdapter(AudioToken)"

    /**
     * Order fixes the indices 0, 1, 2 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cpContentId",
        "userKey",
        "contentsKey"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cpContentId")

    override fun fromJson(reader: JsonReader): AudioToken {
        reader.beginObject()
        var cpContentId: String? = null
        var userKey: String? = null
        var contentsKey: String? = null
        while (reader.hasNext()) {
            // For duplicate keys the last value read wins, since each branch just reassigns.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null here throws instead of becoming "", unlike an absent key.
                0 -> cpContentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cpContentId",
                        "cpContentId",
                        reader
                    )
                1 -> userKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userKey",
                        "userKey",
                        reader
                    )
                2 -> contentsKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "contentsKey",
                        "contentsKey",
                        reader
                    )
            }
        }
        reader.endObject()
        // Fallbacks mirror the AudioToken defaults; keep both in step.
        return AudioToken(
            cpContentId = cpContentId ?: "",
            userKey = userKey ?: "",
            contentsKey = contentsKey ?: ""
        )
    }

    /**
     * Writes all three keys even when they hold empty strings.
     */
    override fun toJson(writer: JsonWriter, value: AudioToken?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cpContentId")
        stringAdapter.toJson(writer, value.cpContentId)
        writer.name("userKey")
        stringAdapter.toJson(writer, value.userKey)
        writer.name("contentsKey")
        stringAdapter.toJson(writer, value.contentsKey)
        writer.endObject()
    }
}
