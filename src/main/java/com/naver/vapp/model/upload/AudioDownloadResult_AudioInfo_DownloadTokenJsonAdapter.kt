package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DownloadToken as an object with the one required key "cdnUrl".
 */
class AudioDownloadResult_AudioInfo_DownloadTokenJsonAdapter(moshi: Moshi) :
        JsonAdapter<AudioDownloadResult.AudioInfo.DownloadToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cdnUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cdnUrl")

    override fun toString(): String = buildString(capacity = 65) {
        append("GeneratedJsonAdapter(").append("AudioDownloadResult.AudioInfo.DownloadToken").append(')')
    }

    override fun fromJson(reader: JsonReader): AudioDownloadResult.AudioInfo.DownloadToken {
        var cdnUrl: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "cdnUrl" throws here rather than being treated as missing.
                0 -> cdnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnUrl",
                        "cdnUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys other than "cdnUrl" are skipped with their values, so the object may
                    // carry extra fields.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "cdnUrl", including an empty one, throws once the closing brace has
        // been read.
        return AudioDownloadResult.AudioInfo.DownloadToken(
                cdnUrl = cdnUrl ?: throw Util.missingProperty("cdnUrl", "cdnUrl", reader)
        )
    }

    /**
     * Null is refused; wrap with nullSafe() to write a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: AudioDownloadResult.AudioInfo.DownloadToken?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cdnUrl")
        stringAdapter.toJson(writer, value.cdnUrl)
        writer.endObject()
    }
}
