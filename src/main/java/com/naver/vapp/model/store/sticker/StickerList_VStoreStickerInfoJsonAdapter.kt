package com.naver.vapp.model.store.sticker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Builds through the no-arg constructor and then assigns properties, so any field missing from the
 * JSON keeps whatever the constructor set.
 */
class StickerList_VStoreStickerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StickerList.VStoreStickerInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "vstoreSeq")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vstoreSeq")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("StickerList.VStoreStickerInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): StickerList.VStoreStickerInfo {
        var name: String? = null
        var vstoreSeq: Int? = null
        // Bit 0 records whether "name" appeared at all, even as null. That is needed because a
        // null value alone cannot tell "sent null" apart from "absent".
        var mask0 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // null distinguished from absent for this KProperty. Presence reflected in this bit in the mask
                    mask0 = mask0 or 0x1
                }
                1 -> {
                    // vstoreSeq is a non-null Int, so an explicit JSON null fails here instead of
                    // keeping the default.
                    vstoreSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vstoreSeq", "vstoreSeq", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StickerList.VStoreStickerInfo().apply {
            // If the key was absent, the constructor's name is kept. If it was present, the read
            // value wins, even when it is null.
            this.name = if (mask0 == 0) this.name else name
            // When vstoreSeq was absent, the local is null and the constructor's value is kept.
            this.vstoreSeq = vstoreSeq ?: this.vstoreSeq
        }
    }

    override fun toJson(writer: JsonWriter, value: StickerList.VStoreStickerInfo?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("vstoreSeq")
        intAdapter.toJson(writer, value.vstoreSeq)
        writer.endObject()
    }
}
