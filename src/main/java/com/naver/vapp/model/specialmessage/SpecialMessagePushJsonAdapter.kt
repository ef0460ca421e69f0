package com.naver.vapp.model.specialmessage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpecialMessagePushJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialMessagePush>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<SpecialMessagePush>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SpecialMessagePush").append(')')
    }

    override fun fromJson(reader: JsonReader): SpecialMessagePush {
        var text: String? = null
        // Bit 0 set means "use the default for text"; clearing it tells the synthetic constructor
        // a value was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected even though the field has a default; only
                    // absence falls back to "".
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                    // "text" was present, so its default value is not used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped so extra server fields never break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor is looked up once and cached; a race only repeats the
        // lookup.
        val localConstructor: Constructor<SpecialMessagePush> = this.constructorRef
            ?: SpecialMessagePush::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, which only distinguishes this
        // constructor's signature.
        return localConstructor.newInstance(
            text,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecialMessagePush?) {
        if (value == null) {
            // Nulls are refused here; callers wanting null output must wrap with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
