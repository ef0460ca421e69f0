package com.naver.vapp.model.vfan.post.uploader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ImageResultJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("index", "url", "path", "fileName", "width",
            "height", "fileSize", "thumbnail")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<ImageResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ImageResult)"

    /**
     * Parses the object field by field; unknown names are skipped, and a missing Long or Int field
     * takes its Kotlin default through the mask.
     */
    override fun fromJson(reader: JsonReader): ImageResult {
        var index = 0
        var url: String? = null
        var path: String? = null
        var fileName: String? = null
        var width = 0.toLong()
        var height = 0.toLong()
        var fileSize = 0.toLong()
        var thumbnail: String? = null
        reader.beginObject()
        // Each bit still set in mask0 tells the synthetic constructor to use the declared default
        // for that parameter; all bits start set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for index is rejected rather than defaulted.
                    index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
                            reader)
                    // Clears bit 0, so the parsed index replaces the -1 default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> path = nullableStringAdapter.fromJson(reader)
                3 -> fileName = nullableStringAdapter.fromJson(reader)
                4 -> {
                    width = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                    // Parameter 4 maps to bit 0x10; url, path and fileName keep their bits set,
                    // but those parameters have no defaults, so the bits have no effect.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    fileSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize", "fileSize",
                            reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> thumbnail = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The constructor is looked up reflectively once and then cached; a race only repeats the
        // lookup.
        val localConstructorRef = constructorRef
        // Synthetic default-args constructor: the eight fields, then the Int mask and a marker
        // argument.
        val constructor = localConstructorRef ?: ImageResult::class.java.getDeclaredConstructor(Int::class.java,
                String::class.java, String::class.java, String::class.java, Long::class.java, Long::class.java,
                Long::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
        }
        // Example: JSON with only index=3 and url gives mask 0x70, so width, height and fileSize
        // become -1.
        return constructor.newInstance(index, url, path, fileName, width, height, fileSize, thumbnail, mask0, null)
    }

    /**
     * Writes every field, including nulls as JSON null, in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value: ImageResult?) {
        if (value == null) {
            // A null top-level value is refused; wrapping with nullSafe() handles it instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value.fileName)
        writer.name("width")
        longAdapter.toJson(writer, value.width)
        writer.name("height")
        longAdapter.toJson(writer, value.height)
        writer.name("fileSize")
        longAdapter.toJson(writer, value.fileSize)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
