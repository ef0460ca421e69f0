package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CelebStoreListJsonAdapter(moshi: Moshi) : JsonAdapter<CelebStoreList>() {
    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").
            append("CelebStoreList").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("channelCode", "profileImg",
        "name", "latestUpdatedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channelCode")

    /**
     * A primitive long adapter rejects JSON null, which is caught below as an unexpected null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "latestUpdatedAt")

    /**
     * All four fields are required: a JSON null throws unexpectedNull at once, and an absent key
     * throws missingProperty after the object is read.
     */
    public override fun fromJson(reader: JsonReader): CelebStoreList {
        reader.beginObject()
        var channelCode: String? = null
        var profileImg: String? = null
        var name: String? = null
        var latestUpdatedAt: Long? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channelCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channelCode", "channelCode", reader)
                1 -> profileImg = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("profileImg", "profileImg", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> latestUpdatedAt = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("latestUpdatedAt", "latestUpdatedAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-field checks run only after endObject, so the whole object is consumed before a
        // missing field is reported.
        reader.endObject()
        return CelebStoreList(channelCode = channelCode ?: throw Util.missingProperty("channelCode",
            "channelCode", reader), profileImg = profileImg ?: throw Util.missingProperty("profileImg",
            "profileImg", reader), name = name ?: throw Util.missingProperty("name", "name", reader),
                latestUpdatedAt = latestUpdatedAt ?: throw Util.missingProperty("latestUpdatedAt",
                "latestUpdatedAt", reader))
    }

    /**
     * Serialization writes all four fields in the same order as options, with no null handling
     * because every property is non-null.
     */
    public override fun toJson(writer: JsonWriter, value: CelebStoreList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("profileImg")
        stringAdapter.toJson(writer, value.profileImg)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("latestUpdatedAt")
        longAdapter.toJson(writer, value.latestUpdatedAt)
        writer.endObject()
    }
}
