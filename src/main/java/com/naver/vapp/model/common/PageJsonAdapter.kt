package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Page>() {
    /**
     * The index of each name here is the case number used in fromJson, so reordering or inserting
     * names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("previousParams", "nextParams", "page", "pageSize", "offset")

    /**
     * The same adapter reads and writes both previousParams and nextParams. A JSON null for either
     * yields a null field rather than an error.
     */
    private val nullablePageParamsAdapter: JsonAdapter<PageParams?> = moshi.adapter<PageParams?>(PageParams::class.java, emptySet(), "previousParams")

    /**
     * The boxed Integer type lets page, pageSize and offset hold null when the JSON value is null
     * or the key is absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "page")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Page").append(')')
    }

    /**
     * A missing key leaves its field null, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): Page {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var previousParams: PageParams? = null
        var nextParams: PageParams? = null
        var page: Int? = null
        var pageSize: Int? = null
        var offset: Int? = null
        while(_reader.hasNext()) {
            val _selectedName: Int = _reader.selectName(options)
            when (_selectedName) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, even when the unknown value is a nested object or array.
                    _reader.skipValue()
                }

                0 -> previousParams = nullablePageParamsAdapter.fromJson(_reader)

                1 -> nextParams = nullablePageParamsAdapter.fromJson(_reader)

                2 -> page = nullableIntAdapter.fromJson(_reader)

                3 -> pageSize = nullableIntAdapter.fromJson(_reader)

                4 -> offset = nullableIntAdapter.fromJson(_reader)
                else -> Unit
            }
        }
        _reader.endObject()
        return Page(
            previousParams = previousParams,
            nextParams = nextParams,
            page = page,
            pageSize = pageSize,
            offset = offset
        )
    }

    override fun toJson(writer: JsonWriter, value: Page?) {
        var _writer: JsonWriter = writer
        if (value == null) {
            // The adapter itself rejects null; callers with nullable values must use nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including nulls, so the output always has all five keys in this
        // fixed order.
        _writer.beginObject()
        _writer.name("previousParams")
        nullablePageParamsAdapter.toJson(_writer, value.previousParams)
        _writer.name("nextParams")
        nullablePageParamsAdapter.toJson(_writer, value.nextParams)
        _writer.name("page")
        nullableIntAdapter.toJson(_writer, value.page)
        _writer.name("pageSize")
        nullableIntAdapter.toJson(_writer, value.pageSize)
        _writer.name("offset")
        nullableIntAdapter.toJson(_writer, value.offset)
        _writer.endObject()
    }
}
