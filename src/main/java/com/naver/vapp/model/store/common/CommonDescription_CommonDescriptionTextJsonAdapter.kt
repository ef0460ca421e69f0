package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for CommonDescriptionText, which has the same shape and default rules as the label
 * adapter.
 */
@Suppress("unused", "unchecked")
class CommonDescription_CommonDescriptionTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonDescription.CommonDescriptionText>() {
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
    private var constructorRef: Constructor<CommonDescription.CommonDescriptionText>? = null

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("CommonDescription.CommonDescriptionText").append(')')
    }

    override fun fromJson(reader: JsonReader): CommonDescription.CommonDescriptionText {
        var seq: Long = 0L
        var allValues: Map<String, String>? = null
        // Bit 0 stands for seq; if the key is absent, the mask stays -1 and the class default
        // applies.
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
                // allValues accepts a null or absent value, and its mask bit is never cleared.
                1 -> allValues = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up once, then reused through the volatile field.
        @Suppress("DEPRECATION")
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            // This must match the synthetic defaults constructor signature: Long, Map, int mask
            // and the marker.
            val newConstructor = CommonDescription.CommonDescriptionText::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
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
     * Both keys are always written, and a null allValues is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CommonDescription.CommonDescriptionText?) {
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
