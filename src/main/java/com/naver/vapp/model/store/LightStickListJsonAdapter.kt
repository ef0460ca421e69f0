package com.naver.vapp.model.store

import com.naver.vapp.model.store.main.Stick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Objects

/**
 * Reads and writes a LightStickList with one key; unknown keys are skipped so extra server fields
 * do not fail the parse.
 */
class LightStickListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LightStickList>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("lightstickList")

    private val nullableMutableListOfStickAdapter: JsonAdapter<List<Stick>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Stick::class.java), emptySet(), "lightstickList")

    override fun fromJson(reader: JsonReader): LightStickList {
        reader.beginObject()
        var lightstickList: List<Stick>? = null
        var hasLightstickList = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is stored as null and marks the key present, so it
                    // replaces the default.
                    lightstickList =
                        nullableMutableListOfStickAdapter.fromJson(reader)
                    hasLightstickList = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built before the value is applied so its default list survives; an absent key must not
        // overwrite it with null.
        val result = LightStickList()
        // Keep the default list when the property was absent.
        result.lightstickList =
        if (!hasLightstickList)
            result.lightstickList
        else
            lightstickList
        return result
    }

    override fun toJson(writer: JsonWriter, value: LightStickList?) {
        // Callers needing null support must wrap this adapter with nullSafe(); here null is
        // rejected up front.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lightstickList")
        nullableMutableListOfStickAdapter.toJson(writer, value!!.lightstickList)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("LightStickList").append(')')
        }
    }
}
