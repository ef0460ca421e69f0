package com.naver.vapp.model.store.fanship

import com.naver.vapp.model.store.common.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FanshipAttentionJsonAdapter(moshi: Moshi) : JsonAdapter<FanshipAttention>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "bold", "pinned", "links")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "bold")
    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(), "links")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FanshipAttention").append(')')
    }

    override fun fromJson(reader: JsonReader): FanshipAttention {
        var value: String? = null
        var bold: Boolean? = null
        var pinned: Boolean? = null
        var links: List<Link>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices returned by selectName follow the order of names in options, so both
            // must change together.
            when (reader.selectName(this.options)) {
                0 -> value = this.nullableStringAdapter.fromJson(reader)
                // A JSON null for bold is rejected rather than defaulted, though a missing key
                // falls back to false.
                1 -> bold = this.booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'bold' was null at ${reader.path}")
                2 -> pinned = this.booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'pinned' was null at ${reader.path}")
                3 -> links = this.nullableListOfLinkAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent bold or pinned become false here, matching the constructor defaults.
        return FanshipAttention(
            value,
            bold ?: false,
            pinned ?: false,
            links
        )
    }

    override fun toJson(writer: JsonWriter, value: FanshipAttention?) {
        if (value == null) {
            // Top-level null cannot be written; callers wrap with nullSafe() to allow it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        // Null value and links are written as explicit JSON nulls, not omitted.
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("bold")
        booleanAdapter.toJson(writer, value.bold)
        writer.name("pinned")
        booleanAdapter.toJson(writer, value.pinned)
        writer.name("links")
        nullableListOfLinkAdapter.toJson(writer, value.links)
        writer.endObject()
    }
}
