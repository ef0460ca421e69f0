package com.naver.vapp.ui.globaltab.discover.chart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChartTabJsonAdapter(moshi: Moshi) : JsonAdapter<ChartTab>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    private val nullableCodeAdapter: JsonAdapter<ChartTab.Code?> = moshi.adapter(
        ChartTab.Code::class.java, emptySet(),
        "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name"
    )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ChartTab").append(')')
    }

    override fun fromJson(reader: JsonReader): ChartTab {
        var code: ChartTab.Code? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 maps to "code" because of the order in options. A null or absent code
                // stays null.
                0 -> code = nullableCodeAdapter.fromJson(reader)
                // An explicit null for "name" is rejected rather than defaulted.
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "name" key falls back to "", matching the constructor default.
        return ChartTab(code = code, name = name ?: "")
    }

    override fun toJson(writer: JsonWriter, value: ChartTab?) {
        // This adapter only writes non-null values. Null ChartTab values need the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableCodeAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
