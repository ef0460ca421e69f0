package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {

    /**
     * Indexes in fromJson follow this order: index 0 through scheme 4.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("index", "length", "pcUrl", "mobileUrl", "scheme")

    /**
     * javaObjectType selects boxed Long so JSON null maps to Kotlin null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "index")

    /**
     * One string adapter serves pcUrl, mobileUrl and scheme; the "pcUrl" name only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "pcUrl")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Link)"
    }

    override fun fromJson(reader: JsonReader): Link {
        var index: Long? = null
        var length: Long? = null
        var pcUrl: String? = null
        var mobileUrl: String? = null
        var scheme: String? = null

        reader.beginObject()
        while(reader.hasNext()) {
            // Unknown keys return -1 and are skipped; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> index = nullableLongAdapter.fromJson(reader)
                1 -> length = nullableLongAdapter.fromJson(reader)
                2 -> pcUrl = nullableStringAdapter.fromJson(reader)
                3 -> mobileUrl = nullableStringAdapter.fromJson(reader)
                4 -> scheme = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Arguments are positional, so their order must match the Link constructor.
        return Link( index, length, pcUrl, mobileUrl, scheme )
    }

    /**
     * Every key is always written, with absent values emitted as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Link?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        nullableLongAdapter.toJson(writer, value_.index)
        writer.name("length")
        nullableLongAdapter.toJson(writer, value_.length)
        writer.name("pcUrl")
        nullableStringAdapter.toJson(writer, value_.pcUrl)
        writer.name("mobileUrl")
        nullableStringAdapter.toJson(writer, value_.mobileUrl)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value_.scheme)

        writer.endObject()
    }
}
