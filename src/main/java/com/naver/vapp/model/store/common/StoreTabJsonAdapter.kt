package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoreTabJsonAdapter(moshi: Moshi) : JsonAdapter<StoreTab>() {

    private val options = JsonReader.Options.of("type", "latestUpdatedAt")

    private val nullableTypeAdapter = moshi.adapter<StoreTab.Type?>(StoreTab.Type::class.java, emptySet(), "type")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "latestUpdatedAt")

    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("StoreTab").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): StoreTab {
        var type: StoreTab.Type? = null
        var latestUpdatedAt: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Option indexes follow the order of names in options, so reordering that list
            // requires renumbering these branches.
            when (reader.selectName(options)) {
                0 -> type = nullableTypeAdapter.fromJson(reader)
                1 -> latestUpdatedAt = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing or null fields stay null, so a StoreTab is always built even from an empty
        // object.
        return StoreTab(type, latestUpdatedAt)
    }

    override fun toJson(writer: JsonWriter, value: StoreTab?) {
        if (value == null) {
            // Nulls are rejected here; callers needing them must wrap the adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        // Both keys are always written, with JSON null for absent values.
        writer.name("latestUpdatedAt")
        nullableLongAdapter.toJson(writer, value.latestUpdatedAt)
        writer.endObject()
    }
}
