package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for MoveOption; boardId is required and must be non-null.
 */
class MoveOptionJsonAdapter(moshi: Moshi) : JsonAdapter<MoveOption>() {

    private val options: JsonReader.Options = JsonReader.Options.of("boardId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "boardId")

    override fun toString(): String = "GeneratedJsonAdapter(MoveOption)"

    override fun fromJson(reader: JsonReader): MoveOption {
        reader.beginObject()
        var boardId: Long? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; only boardId is read.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for boardId throws at once rather than counting as missing.
                0 -> boardId = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("boardId", "boardId", reader)
            }
        }
        reader.endObject()
        // Throws when boardId never appeared in the object; a duplicate key keeps the last value
        // read.
        return MoveOption(
            boardId ?: throw Util.missingProperty("boardId", "boardId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MoveOption?) {
        // Null is rejected; callers wanting null output need the nullSafe wrapper.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("boardId")
        this.longAdapter.toJson(writer, value.boardId)
        writer.endObject()
    }
}
