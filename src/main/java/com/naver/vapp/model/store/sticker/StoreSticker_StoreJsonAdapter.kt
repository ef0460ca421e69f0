package com.naver.vapp.model.store.sticker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for StoreSticker.Store; vstoreSeq is required, name and permanent are optional
 * strings.
 */
internal class StoreSticker_StoreJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSticker.Store>() {
    /**
     * Order here fixes the selectName indexes 0..2 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vstoreSeq", "name", "permanent")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vstoreSeq")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StoreSticker.Store").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreSticker.Store {
        reader.beginObject()
        var vstoreSeq: Int? = null
        var name: String? = null
        var permanent: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    // Explicit null for vstoreSeq throws instead of leaving the variable null.
                    if (value == null)
                            throw Util.unexpectedNull("vstoreSeq", "vstoreSeq", reader) else vstoreSeq = value
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    permanent = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A missing vstoreSeq key fails after the whole object is read, so reader position in the
        // error points past the object.
        if (vstoreSeq == null) {
            throw Util.missingProperty("vstoreSeq", "vstoreSeq", reader)
        }
        return StoreSticker.Store(vstoreSeq = vstoreSeq!!, name = name, permanent = permanent)
    }

    /**
     * Writes all three keys every time; null name or permanent become JSON null.
     */
    override fun toJson(writer: JsonWriter, value: StoreSticker.Store?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vstoreSeq")
        intAdapter.toJson(writer, value.vstoreSeq)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("permanent")
        nullableStringAdapter.toJson(writer, value.permanent)
        writer.endObject()
    }
}
