package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    /**
     * Indexes 0 to 3 match sq, t, e, ct in the switch below; reordering this list remaps the
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sq", "t", "e", "ct")
    /**
     * sq and ct use primitive adapters, so a JSON null is read as null and rejected by the elvis
     * checks.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "sq")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "t")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "ct")

    override fun toString() = buildString(27) {
        append("GeneratedJsonAdapter(").append("Event").append(')')
    }

    override fun fromJson(reader: JsonReader): Event {
        reader.beginObject()
        var sq: Long? = null
        var t: String? = null
        var e: String? = null
        // Nullable locals tell a key that never appeared apart from a parsed value, including 0 or
        // 0.0.
        var ct: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sq", "sq", reader)
                // t and e share one string adapter, since both are non-null strings with no
                // qualifiers.
                1 -> t = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("t", "t", reader)
                2 -> e = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("e", "e", reader)
                3 -> ct = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ct", "ct", reader)
            }
        }
        reader.endObject()
        // Every field is required; the first missing one, checked in declaration order, is the one
        // reported.
        return Event(
            sq = sq ?: throw Util.missingProperty("sq", "sq", reader),
            t = t ?: throw Util.missingProperty("t", "t", reader),
            e = e ?: throw Util.missingProperty("e", "e", reader),
            ct = ct ?: throw Util.missingProperty("ct", "ct", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Event?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sq")
        longAdapter.toJson(writer, value.sq)
        writer.name("t")
        stringAdapter.toJson(writer, value.t)
        writer.name("e")
        stringAdapter.toJson(writer, value.e)
        writer.name("ct")
        floatAdapter.toJson(writer, value.ct)
        writer.endObject()
    }
}
