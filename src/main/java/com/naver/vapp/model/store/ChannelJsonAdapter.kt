package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ChannelJsonAdapter(moshi: Moshi) : JsonAdapter<Channel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelCode", "name", "fandomName", "profileImage"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java, emptySet(),
            "channelCode"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Channel {
        var channelCode: String? = null
        var name: String? = null
        var fandomName: String? = null
        var profileImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index order follows the names in options, so that list and these branches must be
            // changed together.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are read past with their values, leaving the reader on the next
                    // name.
                    reader.skipValue()
                }
                0 -> channelCode = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> fandomName = nullableStringAdapter.fromJson(reader)
                3 -> profileImage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The plain constructor is enough here because no parameter has a default, so no mask is
        // tracked.
        return Channel(
            channelCode,
            name,
            fandomName,
            profileImage
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Channel?) {
        // Null is refused; callers that need nullable values wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelCode")
        nullableStringAdapter.toJson(writer, value.channelCode)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("fandomName")
        nullableStringAdapter.toJson(writer, value.fandomName)
        writer.name("profileImage")
        nullableStringAdapter.toJson(writer, value.profileImage)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(29)
            .append("GeneratedJsonAdapter(")
            .append("Channel")
            .append(')')
            .toString()
    }
}
