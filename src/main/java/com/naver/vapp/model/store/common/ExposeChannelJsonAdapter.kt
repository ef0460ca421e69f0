package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExposeChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeChannel>() {
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ExposeChannel").append(')')
        }

    /**
     * Option order fixes the indexes matched in fromJson: 0 is channelCode, 1 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelCode", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "channelCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): ExposeChannel {
        var channelCode: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so extra fields are skipped rather
            // than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channelCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null for channelCode fails here, before the missing-key
                    // check below.
                    if (channelCode == null) {
                        throw Util.unexpectedNull("channelCode", "channelCode", reader)
                    }
                }
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves channelCode null, which is reported as a missing
        // property.
        return ExposeChannel(
                channelCode = channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader),
                name = name)
    }

    /**
     * Both keys are always written, so a null name is emitted as JSON null, not omitted.
     */
    override fun toJson(writer: JsonWriter, value_: ExposeChannel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelCode")
        stringAdapter.toJson(writer, value_.channelCode)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
