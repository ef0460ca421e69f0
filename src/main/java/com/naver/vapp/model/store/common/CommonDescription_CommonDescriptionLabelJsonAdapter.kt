package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for CommonDescriptionLabel; seq may be omitted to use its default, and allValues may be
 * null or absent.
 */
@Suppress("unused", "unchecked")
class CommonDescription_CommonDescriptionLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonDescription.CommonDescriptionLabel>() {
    /**
     * Index 0 is seq and index 1 is allValues; the when branches rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "allValues")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "seq")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
            "allValues")

    @Volatile
    private var constructorRef: Constructor<CommonDescription.CommonDescriptionLabel>? = null

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("CommonDescription.CommonDescriptionLabel").append(')')
    }

    override fun fromJson(reader: JsonReader): CommonDescription.CommonDescriptionLabel {
        var seq: Long = 0L
        var allValues: Map<String, String>? = null
        // Bit 0 stands for seq; if seq never appears, the mask stays -1 and the class default is
        // used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    seq = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("seq", "seq", reader)
                    // Clearing bit 0 makes the constructor keep the parsed seq.
                    mask = mask and 0xfffffffe.toInt()
                }
                // The allValues bit is never cleared, so its value depends on the class's default
                // handling for that parameter.
                1 -> allValues = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is cached after the first lookup; a race between threads only repeats
        // that lookup.
        @Suppress("DEPRECATION")
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            // The signature must match the synthetic constructor: Long, Map, int mask and the
            // defaults marker.
            val newConstructor = CommonDescription.CommonDescriptionLabel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = newConstructor
            newConstructor
        } else {
            localConstructor
        }.newInstance(seq,
                allValues,
                mask, null)
    }

    /**
     * Both keys are always written, and allValues is written as null when it is unset.
     */
    override fun toJson(writer: JsonWriter, value: CommonDescription.CommonDescriptionLabel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        longAdapter.toJson(writer, value.seq)
        writer.name("allValues")
        nullableMapOfStringStringAdapter.toJson(writer, value.allValues)
        writer.endObject()
    }
}
