package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes StoreNewRelease with one key; unknown keys are skipped, and an absent or JSON
 * null latestReleaseTime both yield null.
 */
class StoreNewReleaseJsonAdapter(moshi: Moshi) : JsonAdapter<StoreNewRelease>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latestReleaseTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "latestReleaseTime"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StoreNewRelease")
        append(')')
    }

    override fun fromJson(reader: JsonReader): StoreNewRelease {
        reader.beginObject()
        var latestReleaseTime: String? = null
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader aligned on the next key
                    // instead of failing on unknown fields.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    latestReleaseTime = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StoreNewRelease(
            latestReleaseTime = latestReleaseTime
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreNewRelease?) {
        // This adapter does not handle a null value itself; wrapping it with nullSafe() writes
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latestReleaseTime")
        nullableStringAdapter.toJson(writer, value.latestReleaseTime)
        writer.endObject()
    }
}
