package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageParams>() {
    /**
     * The case numbers in fromJson depend on this order: before is 0, after is 1 and limit is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("before", "after", "limit")

    /**
     * One nullable adapter serves all three fields. A JSON null or an absent key gives null, not
     * an exception.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "before")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PageParams").append(')')
    }

    /**
     * There are no defaults to preserve, so an absent key and an explicit null both produce null.
     */
    override fun fromJson(reader: JsonReader): PageParams {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var before: String? = null
        var after: String? = null
        var limit: String? = null
        while(_reader.hasNext()) {
            val _selectedName: Int = _reader.selectName(options)
            when (_selectedName) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Both calls are required, otherwise the next selectName would read a value
                    // token.
                    _reader.skipValue()
                }

                0 -> before = nullableStringAdapter.fromJson(_reader)

                1 -> after = nullableStringAdapter.fromJson(_reader)

                2 -> limit = nullableStringAdapter.fromJson(_reader)
                else -> Unit
            }
        }
        _reader.endObject()
        return PageParams(
            before = before,
            after = after,
            limit = limit
        )
    }

    /**
     * All three keys are always emitted, null ones as JSON null, in the order before, after,
     * limit.
     */
    override fun toJson(writer: JsonWriter, value: PageParams?) {
        var _writer: JsonWriter = writer
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("before")
        nullableStringAdapter.toJson(_writer, value.before)
        _writer.name("after")
        nullableStringAdapter.toJson(_writer, value.after)
        _writer.name("limit")
        nullableStringAdapter.toJson(_writer, value.limit)
        _writer.endObject()
    }
}
