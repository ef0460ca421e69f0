package com.naver.vapp.model.vfan.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [Labels]
 */
class LabelsJsonAdapter(moshi: Moshi) : JsonAdapter<Labels>() {
    /**
     * Option indices 0 to 3 follow this key order and must stay in step with the when branches
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pageTitle", "searchFailed", "searchPlaceholder", "shareWithBand")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "pageTitle"
        )

    @Volatile
    private var constructorRef: Constructor<Labels>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Labels)"

    override fun fromJson(reader: JsonReader): Labels {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        // Each bit set means "use the constructor default"; a key present in JSON clears its bit,
        // even when its value is null.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, so pageTitle takes the parsed value instead of its default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }

        reader.endObject()

        // Targets the synthetic defaults constructor: four strings, the int mask, then the marker.
        // Reflection runs once and the result is cached.
        val localConstructor: Constructor<Labels> = constructorRef ?:
        Labels::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // With mask -1 (empty object) every field gets its default; with mask -2 (only pageTitle
        // read) just pageTitle is set.
        return localConstructor.newInstance(
            result0,
            result1,
            result2,
            result3,
            mask0,
            null
        )
    }

    /**
     * All four keys are always written, with null values written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Labels?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pageTitle")
        nullableStringAdapter.toJson(writer, value.pageTitle)

        writer.name("searchFailed")
        nullableStringAdapter.toJson(writer, value.searchFailed)

        writer.name("searchPlaceholder")
        nullableStringAdapter.toJson(writer, value.searchPlaceholder)

        writer.name("shareWithBand")
        nullableStringAdapter.toJson(writer, value.shareWithBand)

        writer.endObject()
    }
}
