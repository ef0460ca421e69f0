package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostParamJsonAdapter(moshi: Moshi) : JsonAdapter<PostParam>() {
    @Volatile
    private var constructorRef: Constructor<PostParam>? = null

    /**
     * Only "reportedStatus" is recognised; index 0 pairs with mask bit 0.
     */
    private val options = JsonReader.Options.of("reportedStatus")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "reportedStatus")

    override fun toString(): String = StringBuilder(31)
            .append("GeneratedJsonAdapter(").append("PostParam").append(')').toString()

    /**
     * If "reportedStatus" is absent, the result takes PostParam's default of true. JSON null
     * throws.
     */
    override fun fromJson(reader: JsonReader): PostParam {
        // This false is never used on its own; it is a placeholder until the key is read, because
        // an unset mask bit selects the default true.
        var reportedStatus = false
        // A cleared bit marks a property that was read; set bits fall back to PostParam's default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reportedStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportedStatus", "reportedStatus", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // Defaults constructor signature: Boolean, Int mask, marker. It is cached after the first
        // lookup, and concurrent first calls just repeat the same lookup.
        val localConstructor: Constructor<PostParam> = this.constructorRef ?: PostParam::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A mask of -1 here means the key was missing, so reportedStatus falls back to true. A
        // mask of 0xfffffffe uses the value that was parsed.
        return localConstructor.newInstance(
                reportedStatus,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: PostParam?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reportedStatus")
        booleanAdapter.toJson(writer, value.reportedStatus)
        writer.endObject()
    }
}
