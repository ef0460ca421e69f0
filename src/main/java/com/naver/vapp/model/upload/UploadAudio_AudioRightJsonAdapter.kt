package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [UploadAudio.AudioRight]; both keys are required and non-null.
 */
class UploadAudio_AudioRightJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UploadAudio.AudioRight>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is userKey, 1 is contentsKey.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userKey", "contentsKey")

    /**
     * One String adapter serves both keys; a JSON null is rejected by the callers, not by this
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userKey")

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("UploadAudio.AudioRight").append(')')
        }

    override fun fromJson(reader: JsonReader): UploadAudio.AudioRight {
        var userKey: String? = null
        var contentsKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, distinct from an absent
                // key, which fails after endObject.
                0 ->
                    userKey =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("userKey", "userKey", reader)
                1 ->
                    contentsKey =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("contentsKey", "contentsKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value are skipped so unknown keys never abort parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object throws missingProperty; a repeated key keeps the last
        // value read.
        return UploadAudio.AudioRight(
            userKey = userKey ?: throw Util.missingProperty("userKey", "userKey", reader),
            contentsKey = contentsKey ?: throw Util.missingProperty("contentsKey", "contentsKey", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UploadAudio.AudioRight?,
    ) {
        // This adapter never writes null itself; nullable fields need a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userKey")
        stringAdapter.toJson(writer, value.userKey)
        writer.name("contentsKey")
        stringAdapter.toJson(writer, value.contentsKey)
        writer.endObject()
    }
}
