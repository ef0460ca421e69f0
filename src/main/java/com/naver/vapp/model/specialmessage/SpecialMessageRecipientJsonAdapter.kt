package com.naver.vapp.model.specialmessage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpecialMessageRecipientJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialMessageRecipient>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "channelSeq", "parameter")

    private val recipientTypeAdapter: JsonAdapter<RecipientType> =
        moshi.adapter(RecipientType::class.java, emptySet(), "type")

    /**
     * One Long adapter serves both channelSeq and parameter; the "channelSeq" name only labels it.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "channelSeq")

    @Volatile
    private var constructorRef: Constructor<SpecialMessageRecipient>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SpecialMessageRecipient").append(')')
    }

    override fun fromJson(reader: JsonReader): SpecialMessageRecipient {
        var type: RecipientType? = null
        var channelSeq: Long? = null
        // Bit 0 tracks the type default: -1 leaves all defaults on, 0xfffffffe marks type as
        // supplied.
        var mask0 = -1
        var parameter: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null "type" throws instead of falling back to UNKNOWN.
                    type = recipientTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // "type" was present, so its default value is not used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    channelSeq = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelSeq", "channelSeq", reader)
                }
                2 -> {
                    parameter = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parameter", "parameter", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameter order must match the synthetic constructor: type, channelSeq, parameter, mask,
        // marker.
        val localConstructor: Constructor<SpecialMessageRecipient> = this.constructorRef
            ?: SpecialMessageRecipient::class.java.getDeclaredConstructor(
                RecipientType::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Missing required longs throw missingProperty, while explicit nulls threw unexpectedNull
        // earlier.
        return localConstructor.newInstance(
            type,
            channelSeq ?: throw Util.missingProperty("channelSeq", "channelSeq", reader),
            parameter ?: throw Util.missingProperty("parameter", "parameter", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecialMessageRecipient?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three fields are always written, including a defaulted type.
        writer.beginObject()
        writer.name("type")
        recipientTypeAdapter.toJson(writer, value.type)
        writer.name("channelSeq")
        longAdapter.toJson(writer, value.channelSeq)
        writer.name("parameter")
        longAdapter.toJson(writer, value.parameter)
        writer.endObject()
    }
}
