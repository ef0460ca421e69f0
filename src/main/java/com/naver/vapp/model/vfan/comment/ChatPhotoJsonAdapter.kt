package com.naver.vapp.model.vfan.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatPhotoJsonAdapter(moshi: Moshi) : JsonAdapter<ChatPhoto>() {
    /**
     * The option order fixes the indices that selectName returns below: 0 is width, 1 is height
     * and 2 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(").append("ChatPhoto").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ChatPhoto {
        reader.beginObject()
        var width = 0
        var height = 0
        var url = ""
        // A missing key keeps the Kotlin default (0 or an empty string). An explicit JSON null
        // throws instead of falling back to that default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                    "width", reader)
                1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                    "height", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "url", reader)
                -1 -> {
                    // Unknown keys are skipped so extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatPhoto(
            width = width,
            height = height,
            url = url
        )
    }

    /**
     * All three fields are always written. The url is written as is, even when it is empty.
     */
    override fun toJson(writer: JsonWriter, value: ChatPhoto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
