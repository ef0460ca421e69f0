package com.naver.vapp.model.store.sticker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for StickerListProduct. Decoding goes through the synthetic defaults constructor,
 * so an absent "stickers" falls back to the Kotlin default value.
 */
class StickerListProductJsonAdapter(moshi: Moshi) : JsonAdapter<StickerListProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stickers")

    private val listOfStickerListAdapter: JsonAdapter<List<StickerList>> = moshi.adapter(Types.newParameterizedType(List::class.java, StickerList::class.java), emptySet(), "stickers")

    @Volatile private var constructorRef: Constructor<StickerListProduct>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("StickerListProduct").append(')')
        }

    override fun fromJson(reader: JsonReader): StickerListProduct {
        var stickers: List<StickerList>? = null
        // Bit 0 set means "stickers" was absent and the constructor should use its default.
        // Starting at -1 marks every parameter as defaulted until it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is rejected rather than defaulted, because the list type is
                    // non-nullable.
                    stickers = listOfStickerListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stickers", "stickers", reader)
                    // Clearing bit 0 tells the constructor that the value read here is used
                    // instead of the default, so -1 becomes -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val constructor = this.constructorRef ?: StickerListProduct::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. When bit 0 is still set, the passed
        // stickers value is ignored.
        return constructor.newInstance(stickers, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: StickerListProduct?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("stickers")
        listOfStickerListAdapter.toJson(writer, value.stickers)
        writer.endObject()
    }
}
