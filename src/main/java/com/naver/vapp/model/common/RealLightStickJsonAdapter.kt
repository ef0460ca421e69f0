package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Moshi adapter for RealLightStick. Missing string fields stay null, and a missing useNameYn uses
 * the constructor default through the mask.
 */
class RealLightStickJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealLightStick>() {
    private val options: JsonReader.Options = JsonReader.Options.of("syncKey",
        "manufacturer", "model", "name", "useNameYn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "syncKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "useNameYn")

    @Volatile
    private var constructorRef: Constructor<RealLightStick>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RealLightStick").append(')') }

    override fun fromJson(reader: JsonReader): RealLightStick {
        var syncKey: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var name: String? = null
        var useNameYn: Boolean = false
        // Only bit 4 (useNameYn) is ever cleared, so the four nullable strings are always passed
        // as read, null when absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> syncKey = nullableStringAdapter.fromJson(reader)
                1 -> manufacturer = nullableStringAdapter.fromJson(reader)
                2 -> model = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // An explicit JSON null for useNameYn is rejected rather than defaulted; only
                    // a missing key gets the default.
                    useNameYn = booleanAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("useNameYn",
                                "useNameYn", reader)
                    // Reading useNameYn leaves mask0 as 0xffffffef, or -17.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // Primitive boolean and int parameter types must match the synthetic constructor's
        // signature exactly, or getDeclaredConstructor throws NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<RealLightStick> =
            this.constructorRef ?: RealLightStick::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(syncKey, manufacturer, model, name, useNameYn, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RealLightStick?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("syncKey")
        nullableStringAdapter.toJson(writer, value.syncKey)

        writer.name("manufacturer")
        nullableStringAdapter.toJson(writer, value.manufacturer)

        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("useNameYn")
        booleanAdapter.toJson(writer, value.useNameYn)

        writer.endObject()
    }
}
