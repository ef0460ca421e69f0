package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductChannelInfo_ChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductChannelInfo.Channel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channelCode", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channelCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ProductChannelInfo.Channel").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductChannelInfo.Channel {
        reader.beginObject()
        var channelCode: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                // channelCode must be a non-null string; a JSON null fails here, while an absent
                // key fails only after the object ends.
                0 -> channelCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelCode",
                                "channelCode", reader)
                // name accepts null and an absent key alike, both leaving it null.
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Channel has no defaults, so the plain constructor is called with no mask.
        return ProductChannelInfo.Channel(
                channelCode ?: throw Util.missingProperty("channelCode", "channelCode",
                        reader), name)
    }

    /**
     * Callers that may hold a null Channel must wrap this adapter with nullSafe; the nullable
     * channel adapter in the parent handles that case.
     */
    override fun toJson(writer: JsonWriter, value: ProductChannelInfo.Channel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
