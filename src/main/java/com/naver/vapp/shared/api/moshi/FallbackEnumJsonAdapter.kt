/*
 * For enums carrying @Fallback, FACTORY builds an adapter that maps JSON strings to constants
 * through a table built once, trying an exact match, then a case-insensitive one, then the
 * fallback constant.
 */
package com.naver.vapp.shared.api.moshi

import com.naver.vapp.model.moshi.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Reads an enum marked with @Fallback (on the enum or on the property): a name that matches no constant gives the
 * fallback constant instead of failing the whole response.
 */
class FallbackEnumJsonAdapter<T : Enum<T>>(private val type: Class<T>, private val fallback: Fallback) : JsonAdapter<T>() {

    private val names = type.enumConstants.associateBy { constant ->
        type.getField(constant.name).getAnnotation(Json::class.java)?.name ?: constant.name
    }

    override fun fromJson(reader: JsonReader): T? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        val name = reader.nextString()
        // When ignoreCase is off the middle step finds nothing; if fallback.value names no key,
        // getValue throws NoSuchElementException.
        return names[name]
            ?: names.entries.firstOrNull { fallback.ignoreCase && it.key.equals(name, ignoreCase = true) }?.value
            ?: names.getValue(fallback.value)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        // Writes the same key used for reading, so renamed constants round-trip; a null value
        // writes JSON null.
        writer.value(value?.let { v -> names.entries.first { it.value == v }.key })
    }

    companion object {
        @JvmField
        val FACTORY = Factory { type, annotations, _ ->
            val raw = Types.getRawType(type)
            if (!raw.isEnum) return@Factory null
            // A @Fallback on the property wins over one on the enum class; with neither, later
            // factories handle the enum.
            val fallback = annotations.filterIsInstance<Fallback>().firstOrNull()
                ?: raw.getAnnotation(Fallback::class.java)
                ?: return@Factory null
            @Suppress("UNCHECKED_CAST")
            FallbackEnumJsonAdapter(raw as Class<Nothing>, fallback).nullSafe()
        }
    }
}
