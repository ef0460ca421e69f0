package com.naver.vapp.model.comment

import androidx.annotation.Keep
import com.naver.vapp.model.store.main.StickerModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import org.json.JSONObject

@Keep
class CommentModelAdapter {

    /**
     * Consumes a JSON null so the reader stays positioned for the next value.
     */
    private fun ifNullSkipValue(reader: JsonReader): Boolean {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return true
        }
        return false
    }

    /**
     * Reads a sticker stored as a JSON string; empty input, missing keys or bad JSON yield null.
     */
    private fun parseStickerFromCursor(strObject: String): StickerModel? {
        if (strObject.isEmpty()) return null
        try {
            val json = JSONObject(strObject)
            val id = json.getString("id")
            val animation = json.getBoolean("animation")
            if (id.isNotEmpty()) {
                return StickerModel.parseWithId(id, animation)
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return null
    }

    @FromJson
    fun parseCommentExtension(value: String?): CommentExtension? {
        // Null or empty text means no extension at all.
        if (value.isNullOrEmpty()) return null

        return CommentExtension.fromString(value)
    }

    @FromJson
    fun parseCommentType(value: String?): CommentType? {
        // A null or empty type maps to unknown, not to null.
        if (value.isNullOrEmpty()) return CommentType.unknown

        return CommentType.safeParse(value)
    }

    @FromJson
    fun parseStickerModel(reader: JsonReader): StickerModel? {
        if (ifNullSkipValue(reader)) return null
        // The sticker may arrive either as an encoded string or as a nested object.
        if (reader.peek() == JsonReader.Token.STRING) {
            val cursor = reader.nextString()
            return parseStickerFromCursor(cursor)
        }
        try {
            var id = ""
            var animation = false
            reader.beginObject()
            // Unknown keys are skipped; an object without a non-empty id yields null.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "id" -> id = reader.nextString()
                    "animation" -> animation = reader.nextBoolean()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            if (id.isNotEmpty()) {
                return StickerModel.parseWithId(id, animation)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }
}
