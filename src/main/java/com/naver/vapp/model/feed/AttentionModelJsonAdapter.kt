package com.naver.vapp.model.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Reads the three keys in any order and hands defaults for absent id or landingUrl to the data
 * class's synthetic constructor.
 */
class AttentionModelJsonAdapter(moshi: Moshi) : JsonAdapter<AttentionModel>() {
    /**
     * Option order fixes the indices matched below: 0 is id, 1 is landingUrl, 2 is title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "landingUrl", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Cached across calls; volatile makes a stored constructor visible to other threads, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AttentionModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AttentionModel" + ")"
    }

    override fun fromJson(reader: JsonReader): AttentionModel {
        reader.beginObject()
        var id: String? = null
        // Starts with all bits set, meaning every parameter still uses its default.
        var index0 = -1
        var landingUrl: String? = null
        var index1 = -1
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws instead of falling back to the default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clear bit 0 so the read value replaces the default
                    index0 = -2
                }
                1 -> {
                    landingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "landingUrl",
                        "landingUrl",
                        reader
                    )
                    // Clear bit 1 so the read value replaces the default
                    index1 = -3
                }
                2 -> {
                    // Title keeps no mask bit because it has no default; it is only checked once
                    // the object is closed.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var constructorRef: Constructor<AttentionModel>? = this.constructorRef
        if (constructorRef == null) {
            // Matches the synthetic defaults constructor: three parameters, an int mask, then a
            // marker parameter passed as null.
            constructorRef = AttentionModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        val args = arrayOfNulls<Any>(5)
        args[0] = id
        args[1] = landingUrl
        // Throws here if the title key never appeared.
        args[2] = title ?: throw Util.missingProperty("title", "title", reader)
        // Worked example: both read gives -2 and -3 = -4, bits 0 and 1 clear; only id read gives
        // -2 and -1 = -2, so landingUrl gets its default.
        args[3] = index0 and index1
        args[4] = null
        return constructorRef!!.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value: AttentionModel?) {
        // Null is rejected up front, so the later value!! cannot fail.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All three keys are always written, including default values.
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("landingUrl")
        stringAdapter.toJson(writer, value.landingUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
