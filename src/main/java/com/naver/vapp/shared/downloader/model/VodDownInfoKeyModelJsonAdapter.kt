package com.naver.vapp.shared.downloader.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDownInfoKeyModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDownInfoKeyModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "name",
        "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<VodDownInfoKeyModel>? = null

    override fun fromJson(reader: JsonReader): VodDownInfoKeyModel {
        var type: String? = null
        var name: String? = null
        var value_: String? = null
        // Each bit still set marks a property whose default value is used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null is rejected because the property is non-null, while an
                    // absent key falls back to the default.
                    type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    value_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped so extra server fields never break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor is looked up once and cached; a race only repeats the
        // lookup.
        val localConstructor: Constructor<VodDownInfoKeyModel> = this.constructorRef
            ?: VodDownInfoKeyModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the constructor marker parameter; nulls for unset fields are
        // replaced by defaults via the mask.
        return localConstructor.newInstance(
            type,
            name,
            value_,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VodDownInfoKeyModel?) {
        if (value == null) {
            // Nullable values must go through nullSafe(); this adapter never writes a JSON null
            // for the whole object.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)

        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)

        writer.name("value")
        this.stringAdapter.toJson(writer, value.value)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VodDownInfoKeyModel)"
}
