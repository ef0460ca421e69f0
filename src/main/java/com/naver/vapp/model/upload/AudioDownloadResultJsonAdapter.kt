package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes AudioDownloadResult as a JSON object with the two required keys "audioInfo" and
 * "downloadToken".
 */
class AudioDownloadResultJsonAdapter(moshi: Moshi) : JsonAdapter<AudioDownloadResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("audioInfo", "downloadToken")

    private val audioInfoAdapter: JsonAdapter<AudioDownloadResult.AudioInfo> =
        moshi.adapter(AudioDownloadResult.AudioInfo::class.java, emptySet(), "audioInfo")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "downloadToken")

    override fun toString(): String =
        buildString(capacity = 41) {
            append("GeneratedJsonAdapter(").append("AudioDownloadResult").append(')')
        }

    override fun fromJson(reader: JsonReader): AudioDownloadResult {
        var audioInfo: AudioDownloadResult.AudioInfo? = null
        var downloadToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so the case numbers must follow the
            // order of the names given there.
            when (reader.selectName(options)) {
                // A JSON null for a present key fails at once, while an absent key fails only
                // after the whole object is read.
                0 -> audioInfo = audioInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioInfo",
                    "audioInfo", reader)
                1 -> downloadToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadToken",
                    "downloadToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped with their values, so extra fields from the server
                    // never break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: a missing one throws here, naming the property and the
        // reader's path.
        return AudioDownloadResult(
            audioInfo = audioInfo ?: throw Util.missingProperty("audioInfo", "audioInfo", reader),
            downloadToken = downloadToken ?: throw Util.missingProperty("downloadToken", "downloadToken",
                reader)
        )
    }

    /**
     * A null value is rejected here; callers needing null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AudioDownloadResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audioInfo")
        audioInfoAdapter.toJson(writer, value.audioInfo)
        writer.name("downloadToken")
        stringAdapter.toJson(writer, value.downloadToken)
        writer.endObject()
    }
}
