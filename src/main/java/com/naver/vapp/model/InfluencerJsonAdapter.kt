package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Missing keys fall back to the declared defaults through the synthetic defaults constructor.
 */
class InfluencerJsonAdapter(moshi: Moshi) : JsonAdapter<Influencer>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("interlocked", "destinationUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "interlocked")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "destinationUrl")

    /**
     * Cached reflectively found constructor; volatile so other threads see it once set, and a
     * racing double lookup is harmless.
     */
    @Volatile private var constructorRef: Constructor<Influencer>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Influencer").append(')')
    }

    override fun fromJson(reader: JsonReader): Influencer {
        // This placeholder is ignored when its mask bit stays set, so the declared default true
        // applies.
        var interlocked = false
        var destinationUrl: String? = null
        // bits left set tell the synthetic constructor which parameters use their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    interlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interlocked",
                            "interlocked", reader)
                    // Clearing bit 0 tells the constructor to use the parsed value. Example: only
                    // interlocked present leaves mask -2, so destinationUrl still defaults.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    destinationUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationUrl",
                            "destinationUrl", reader)
                    // Clearing bit 1 marks destinationUrl as supplied; with both keys the mask
                    // becomes -4.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is the parameters, then the int mask, then the marker, matching Kotlin's
        // defaults constructor.
        val localConstructor: Constructor<Influencer> = this.constructorRef
                ?: Influencer::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply { this@InfluencerJsonAdapter.constructorRef = this }
        // The trailing null fills the marker slot, which is never read.
        return localConstructor.newInstance(
                interlocked,
                destinationUrl,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: Influencer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interlocked")
        booleanAdapter.toJson(writer, value.interlocked)
        writer.name("destinationUrl")
        stringAdapter.toJson(writer, value.destinationUrl)
        writer.endObject()
    }
}
