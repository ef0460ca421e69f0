package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for StoreStickerWrapData; "stickers" is required and may not be JSON null, so a
 * parsed instance always holds a non-null list.
 */
class StoreStickerWrapDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreStickerWrapData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stickers")

    private val mutableListOfStoreStickerV2Adapter: JsonAdapter<List<StoreStickerV2>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, StoreStickerV2::class.java), emptySet(),
            "stickers")

    override fun toString(): String = "GeneratedJsonAdapter(StoreStickerWrapData)"

    override fun fromJson(reader: JsonReader): StoreStickerWrapData {
        var stickers: List<StoreStickerV2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "stickers" fails here with an unexpected-null error
                // rather than leaving the field unset.
                0 -> stickers = mutableListOfStoreStickerV2Adapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("stickers", "stickers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "stickers" key is reported separately from an explicit null, as a
        // missing-property error.
        return StoreStickerWrapData(
            stickers = stickers ?: throw Util.missingProperty("stickers", "stickers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreStickerWrapData?) {
        if (value == null) {
            // Nulls are rejected here so callers must opt in through nullSafe() to write them.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stickers")
        mutableListOfStoreStickerV2Adapter.toJson(writer, value.stickers)
        writer.endObject()
    }
}
