package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoreTabJsonAdapter(moshi: Moshi) : JsonAdapter<StoreTab>() {

    private val options = JsonReader.Options.a("type", "latestUpdatedAt")

    private val nullableTypeAdapter = moshi.g(StoreTab.Type::class.java, emptySet(), "type")
    private val nullableLongAdapter = moshi.g(Long::class.javaObjectType, emptySet(), "latestUpdatedAt")

    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("StoreTab").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): StoreTab {
        var type: StoreTab.Type? = null
        var latestUpdatedAt: Long? = null

        reader.b()
        while (reader.h()) {
            // Option indexes follow the order of names in options, so reordering that list
            // requires renumbering these branches.
            when (reader.P(options)) {
                0 -> type = nullableTypeAdapter.fromJson(reader)
                1 -> latestUpdatedAt = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.T()
                    reader.U()
                }
            }
        }
        reader.d()

        // Missing or null fields stay null, so a StoreTab is always built even from an empty
        // object.
        return StoreTab(type, latestUpdatedAt)
    }

    override fun toJson(writer: JsonWriter, value: StoreTab?) {
        if (value == null) {
            // Nulls are rejected here; callers needing them must wrap the adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.m("type")
        nullableTypeAdapter.toJson(writer, value.type)
        // Both keys are always written, with JSON null for absent values.
        writer.m("latestUpdatedAt")
        nullableLongAdapter.toJson(writer, value.latestUpdatedAt)
        writer.i()
    }
}
