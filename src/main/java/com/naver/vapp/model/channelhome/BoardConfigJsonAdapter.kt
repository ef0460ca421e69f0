package com.naver.vapp.model.channelhome

import com.naver.vapp.model.board.BoardType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Reads and writes BoardConfig as a JSON object with the keys "boardId", "boardType" and
 * "contentPushEnabled".
 */
class BoardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BoardConfig>() {

    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so the when
     * branches must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("boardId", "boardType", "contentPushEnabled")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "boardId")

    private val boardTypeAdapter: JsonAdapter<BoardType> = moshi.adapter(BoardType::class.java, emptySet(), "boardType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "contentPushEnabled")

    @Volatile
    private var constructorRef: Constructor<BoardConfig>? = null

    override fun toString(): String {
        return StringBuilder(33).apply {
            append("GeneratedJsonAdapter(").append("BoardConfig").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): BoardConfig {
        var mask0 = 0xFFFFFFFF.toInt()
        var boardId: Long = 0
        // Stays null when the key is absent. Bit 1 then stays set, so the constructor substitutes
        // BoardType.NONE and the null is never used.
        var boardType: BoardType? = null
        var contentPushEnabled = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    boardId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("boardId", "boardId", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // The value is decoded by whichever BoardType adapter the Moshi instance
                    // supplies. A JSON null throws here rather than becoming NONE.
                    boardType = boardTypeAdapter.fromJson(reader)
                    if (boardType == null) {
                        throw Util.unexpectedNull("boardType", "boardType", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    contentPushEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentPushEnabled", "contentPushEnabled", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val constructorRef = this.constructorRef ?: BoardConfig::class.java.getDeclaredConstructor(
            Long::class.java, BoardType::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Only the keys that were read clear their bits. For example, reading only "boardId" gives
        // mask 0xFFFFFFFE, so boardType and contentPushEnabled use their defaults.
        return constructorRef.newInstance(boardId, boardType, contentPushEnabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: BoardConfig?) {
        // A null value is rejected here. Nullable values need the nullSafe wrapper.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("boardId")
        longAdapter.toJson(writer, value!!.boardId)
        writer.name("boardType")
        // All three fields are always written, including boardType, even though equals ignores it.
        boardTypeAdapter.toJson(writer, value.boardType)
        writer.name("contentPushEnabled")
        booleanAdapter.toJson(writer, value.contentPushEnabled)
        writer.endObject()
    }
}
