package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for StoreStickWrapData; lightSticks is required and may not be null.
 */
class StoreStickWrapDataJsonAdapter(moshi: Moshi) : JsonAdapter<StoreStickWrapData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lightSticks")

    private val mutableListOfStoreStickAdapter: JsonAdapter<MutableList<StoreStick>> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, StoreStick::class.java),
            emptySet(), "lightSticks"
    )

    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("StoreStickWrapData").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): StoreStickWrapData {
        var lightSticks: MutableList<StoreStick>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for lightSticks throws at once instead of being treated as
                // missing.
                0 -> lightSticks = mutableListOfStoreStickAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lightSticks", "lightSticks", reader)
            }
        }

        reader.endObject()

        // No default exists here, so an object without "lightSticks" fails with a missing-property
        // error after the whole object is read.
        return StoreStickWrapData(
                lightSticks = lightSticks ?: throw Util.missingProperty("lightSticks", "lightSticks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreStickWrapData?) {
        // Only non-null values are written; wrap with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("lightSticks")
            mutableListOfStoreStickAdapter.toJson(writer, value.lightSticks)
            writer.endObject()
        }
    }
}
