package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Reads and writes AdConfig as a JSON object with the keys "cpId" and "exposurePreAd".
 */
class AdConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cpId", "exposurePreAd")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cpId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "exposurePreAd")

    @Volatile
    private var constructorRef: Constructor<AdConfig>? = null

    override fun toString(): String {
        return StringBuilder(30).apply {
            append("GeneratedJsonAdapter(").append("AdConfig").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): AdConfig {
        var mask0 = 0xFFFFFFFF.toInt()
        var cpId: String? = null
        // The false here is only a placeholder. When "exposurePreAd" is absent, bit 1 stays set
        // and the constructor uses the declared default of true.
        var exposureAd = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cpId = stringAdapter.fromJson(reader)
                    if (cpId == null) {
                        throw Util.unexpectedNull("cpId", "cpId", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // A JSON null for "exposurePreAd" throws instead of falling back to the
                    // default.
                    exposureAd = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("exposurePreAd", "exposurePreAd", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val constructorRef = this.constructorRef ?: AdConfig::class.java.getDeclaredConstructor(
            String::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // With an empty object the mask stays 0xFFFFFFFF, so both fields come from their declared
        // defaults.
        return constructorRef.newInstance(cpId, exposureAd, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AdConfig?) {
        // A null value is rejected here. Nullable values need the nullSafe wrapper.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cpId")
        stringAdapter.toJson(writer, value!!.cpId)
        writer.name("exposurePreAd")
        booleanAdapter.toJson(writer, value.exposurePreAd)
        writer.endObject()
    }
}
