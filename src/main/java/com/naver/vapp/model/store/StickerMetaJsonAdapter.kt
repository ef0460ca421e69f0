package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Moshi adapter for StickerMeta that reads and writes the JSON keys count, ext, prefix_url,
 * animation and url.
 */
class StickerMetaJsonAdapter(moshi: Moshi) : JsonAdapter<StickerMeta>() {

    /**
     * The order of these names fixes the indexes returned by selectName, so the when branches in
     * fromJson must follow it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("count", "ext", "prefix_url", "animation", "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ext")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "animation")

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "StickerMeta"
                + ")")
    }

    /**
     * Cached after the first lookup; a race between threads only repeats the reflective lookup,
     * since each one stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StickerMeta>? = null

    /**
     * read json string to java object
     */
    override fun fromJson(reader: JsonReader): StickerMeta {
        // These start values are placeholders only: a field whose mask bit stays set gets the
        // class default from the constructor instead.
        var count: Int = 0
        var animation: Boolean = false
        var ext: String? = null
        var prefix_url: String? = null
        var url: String? = null
        // bit mask of the fields read; a cleared bit means the value is passed instead of its default
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> intAdapter.fromJson(reader).also {
                    // A JSON null for count is rejected with an error naming the field, because
                    // the property is a non-null Int.
                    count = it ?: throw Util.unexpectedNull("count", "count", reader)
                    // Clearing bit 0 (mask becomes -2 when only count was read) tells the
                    // constructor to use the value given for count.
                    mask = mask and 0x00000001.inv()
                }
                1 -> nullableStringAdapter.fromJson(reader).also {
                    ext = it
                    mask = mask and 0x00000002.inv()
                }
                2 -> nullableStringAdapter.fromJson(reader).also {
                    prefix_url = it
                    mask = mask and 0x00000004.inv()
                }
                3 -> booleanAdapter.fromJson(reader).also {
                    // A JSON null for animation is rejected like count; the string fields accept
                    // null.
                    animation = it ?: throw Util.unexpectedNull("animation", "animation", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> nullableStringAdapter.fromJson(reader).also {
                    url = it
                    mask = mask and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        @Suppress("UNCHECKED_CAST")
        var constructor = constructorRef
        if (constructor == null) {
            // Looks up the synthetic defaults constructor: the five properties, then the int mask,
            // then the marker, which is passed as null.
            constructor = StickerMeta::class.java.getDeclaredConstructor(
                // constructor args
                Int::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // With no keys read, mask stays -1 and every property takes its declared default.
        return constructor!!.newInstance(
            count, ext, prefix_url, animation, url,
            mask, null
        )
    }

    /**
     * The value must not be null; nullable use needs a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: StickerMeta?) {
        val meta = Objects.requireNonNull<StickerMeta>(
            value,
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        // All five keys are always written, null strings included, in the same order as the
        // options.
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, meta.count)
        writer.name("ext")
        nullableStringAdapter.toJson(writer, meta.ext)
        writer.name("prefix_url")
        nullableStringAdapter.toJson(writer, meta.prefix_url)
        writer.name("animation")
        booleanAdapter.toJson(writer, meta.animation)
        writer.name("url")
        nullableStringAdapter.toJson(writer, meta.url)
        writer.endObject()
    }
}
