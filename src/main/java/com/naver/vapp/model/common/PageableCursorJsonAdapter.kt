package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageableCursorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageableCursor>() {
    /**
     * Indices 0 and 1 match the branches in fromJson. Unlisted names fall to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next", "previous")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "next")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PageableCursor").append(')')
    }

    override fun fromJson(reader: JsonReader): PageableCursor {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var next: String? = null
        var previous: String? = null
        // These flags tell an absent key apart from an explicit JSON null, which a null check
        // cannot do.
        var next_isSet: Boolean = false
        var previous_isSet: Boolean = false
        while(_reader.hasNext()) {
            val _selectedName: Int = _reader.selectName(options)
            when (_selectedName) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // The value must be consumed as well as the name, or the reader loses its
                    // position in the object.
                    _reader.skipValue()
                }

                0 -> {
                    next = nullableStringAdapter.fromJson(_reader)
                    next_isSet = true
                }

                1 -> {
                    previous = nullableStringAdapter.fromJson(_reader)
                    previous_isSet = true
                }
            }
        }
        _reader.endObject()
        val _result = PageableCursor()
        // An absent key keeps the property initializer's value, while an explicit null overwrites
        // it. For example, {} keeps next's initializer value, but {"next":null} sets null.
        _result.next = if (next_isSet) next else _result.next
        _result.previous = if (previous_isSet) previous else _result.previous
        return _result
    }

    /**
     * Both properties are written every time, nulls included.
     */
    override fun toJson(writer: JsonWriter, value: PageableCursor?) {
        var _writer: JsonWriter = writer
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("next")
        nullableStringAdapter.toJson(_writer, value.next)
        _writer.name("previous")
        nullableStringAdapter.toJson(_writer, value.previous)
        _writer.endObject()
    }
}
