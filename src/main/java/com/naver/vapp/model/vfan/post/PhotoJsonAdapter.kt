package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Photo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "photoId",
        "url",
        "width",
        "height",
        "isNew",
        "photoKey",
        "photoNo"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "photoId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "_width"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isNew"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "photoKey"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "photoNo"
    )

    @Volatile
    private var constructorRef: Constructor<Photo>? = null

    override fun toString(): String {
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Photo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Photo {
        var `photoId`: String? = null
        var `_url`: String? = null
        var `_width`: Int? = null
        var `_height`: Int? = null
        // These placeholders are passed to the constructor even when their mask bit stays set. In
        // that case the constructor uses the declared default, such as true for isNew, and ignores
        // the placeholder.
        var `isNew`: Boolean? = false
        var `photoKey`: String? = null
        var `photoNo`: Long? = 0L
        // All bits start set, meaning "use the default". Bits 4, 5 and 6 stand for isNew, photoKey
        // and photoNo, and each is cleared once that value is read.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra server fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // photoId and url accept JSON null. The other fields throw on an explicit null.
                0 -> `photoId` = nullableStringAdapter.fromJson(reader)
                1 -> `_url` = nullableStringAdapter.fromJson(reader)
                2 -> `_width` = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("_width", "width", reader)
                3 -> `_height` = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("_height", "height", reader)
                4 -> {
                    `isNew` = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isNew", "isNew", reader)
                    // Clearing bit 4 makes the constructor keep the parsed isNew instead of its
                    // default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    `photoKey` = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photoKey", "photoKey", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    `photoNo` = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photoNo", "photoNo", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        // The reflective lookup runs once and the result is cached in constructorRef. Two threads
        // racing can each look it up, but they store the same constructor.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor (cached)
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: Photo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // width and height have no defaults, so a missing key throws missingProperty. The mask
        // tells the defaults constructor which of the last three arguments to replace.
        val `localInstance` = localConstructor.newInstance(
            `photoId`,
            `_url`,
            `_width` ?: throw Util.missingProperty(
                "_width",
                "width",
                reader
            ),
            `_height` ?: throw Util.missingProperty(
                "_height",
                "height",
                reader
            ),
            `isNew`,
            `photoKey`,
            `photoNo`,
            mask0,
            null
        )
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value: Photo?) {
        // Nulls are refused here. A nullable Photo has to go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, including a null photoId or url, so a round trip keeps the same
        // keys.
        writer.beginObject()
        writer.name("photoId")
        nullableStringAdapter.toJson(writer, value.photoId)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value._url)
        writer.name("width")
        intAdapter.toJson(writer, value._width)
        writer.name("height")
        intAdapter.toJson(writer, value._height)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value.isNew)
        writer.name("photoKey")
        stringAdapter.toJson(writer, value.photoKey)
        writer.name("photoNo")
        longAdapter.toJson(writer, value.photoNo)
        writer.endObject()
    }
}
