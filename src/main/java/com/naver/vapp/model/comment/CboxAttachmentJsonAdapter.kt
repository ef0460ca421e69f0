package com.naver.vapp.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class CboxAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<CboxAttachment>() {
    /**
     * Option indexes follow this order: 0 is "i", 1 is "t", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "t")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "i")

    override fun toString(): String = "GeneratedJsonAdapter(CboxAttachment)"

    /**
     * Missing or null keys leave the field null; no field is required.
     */
    override fun fromJson(reader: JsonReader): CboxAttachment {
        var i: String? = null
        var t: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> i = nullableStringAdapter.fromJson(reader)
                1 -> t = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CboxAttachment(i, t)
    }

    override fun toJson(writer: JsonWriter, value: CboxAttachment?) {
        // Only a null value is rejected; null fields inside it are written as JSON nulls.
        Objects.requireNonNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("i")
        nullableStringAdapter.toJson(writer, value!!.i)
        writer.name("t")
        nullableStringAdapter.toJson(writer, value.t)
        writer.endObject()
    }
}
