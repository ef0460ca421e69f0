package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Moshi adapter for StickerProductMeta; the nested sticker object is handled by the adapter Moshi
 * returns for StickerMeta.
 */
class StickerProductMetaJsonAdapter(moshi: Moshi) : JsonAdapter<StickerProductMeta>() {

    /**
     * The position of each name here is its selectName index, which the when branches and the mask
     * bits depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "packSeq", "packCode", "sticker",
        "representedImageUrl", "type", "version"
    )

    /**
     * one adapter for each field type such as Int, String, StickerMeta.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "packSeq")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "packCode")
    /**
     * A JSON null for sticker is kept as null rather than rejected.
     */
    private val nullableStickerMetaAdapter: JsonAdapter<StickerMeta?> =
        moshi.adapter(StickerMeta::class.java, emptySet(), "sticker")

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "StickerProductMeta"
                + ")")
    }

    @Volatile
    private var constructorRef: Constructor<StickerProductMeta>? = null

    /**
     * read json string to java object
     */
    override fun fromJson(reader: JsonReader): StickerProductMeta {
        var packSeq: Int = 0
        var packCode: String? = null
        var sticker: StickerMeta? = null
        var representedImageUrl: String? = null
        var type: String? = null
        // Locals start at zero or null only so they have a value; unread fields still get the
        // class defaults through the mask.
        var version: Int = 0
        // bit mask of the fields read; a cleared bit means the value is passed instead of its default
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> intAdapter.fromJson(reader).also {
                    // packSeq and version are non-null Ints, so a JSON null for either one throws
                    // with the field name.
                    packSeq = it ?: throw Util.unexpectedNull("packSeq", "packSeq", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> nullableStringAdapter.fromJson(reader).also {
                    packCode = it
                    mask = mask and 0x00000002.inv()
                }
                2 -> nullableStickerMetaAdapter.fromJson(reader).also {
                    sticker = it
                    mask = mask and 0x00000004.inv()
                }
                3 -> nullableStringAdapter.fromJson(reader).also {
                    representedImageUrl = it
                    mask = mask and 0x00000008.inv()
                }
                4 -> nullableStringAdapter.fromJson(reader).also {
                    type = it
                    mask = mask and 0x00000010.inv()
                }
                5 -> intAdapter.fromJson(reader).also {
                    version = it ?: throw Util.unexpectedNull("version", "version", reader)
                    // Clearing bit 5 for version; if only packSeq and version were read, mask is
                    // -1 with bits 0 and 5 cleared, that is -34.
                    mask = mask and 0x00000020.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader in step for the next
                    // key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        @Suppress("UNCHECKED_CAST")
        var constructor = constructorRef
        if (constructor == null) {
            // Signature of the defaults constructor: six properties, the int mask, and a marker
            // that is passed as null.
            constructor = StickerProductMeta::class.java.getDeclaredConstructor(
                // constructor args
                Int::class.java,
                String::class.java,
                StickerMeta::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        return constructor!!.newInstance(
            packSeq, packCode, sticker, representedImageUrl, type, version,
            mask, null
        )
    }


    override fun toJson(writer: JsonWriter, value: StickerProductMeta?) {
        val meta = Objects.requireNonNull<StickerProductMeta>(
            value,
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        // All six keys are always written, nulls included; sticker is written as a nested object.
        writer.beginObject()
        writer.name("packSeq")
        intAdapter.toJson(writer, meta.packSeq)
        writer.name("packCode")
        nullableStringAdapter.toJson(writer, meta.packCode)
        writer.name("sticker")
        nullableStickerMetaAdapter.toJson(writer, meta.sticker)
        writer.name("representedImageUrl")
        nullableStringAdapter.toJson(writer, meta.representedImageUrl)
        writer.name("type")
        nullableStringAdapter.toJson(writer, meta.type)
        writer.name("version")
        intAdapter.toJson(writer, meta.version)
        writer.endObject()
    }
}
