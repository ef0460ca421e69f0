package com.naver.vapp.model.myfanship.welcomekit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Keys absent from the JSON keep the data class defaults, because the mask tells the synthetic
 * constructor which arguments to replace.
 */
class AddressCountryCodeJsonAdapter(moshi: Moshi) : JsonAdapter<AddressCountryCode>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("countryCode", "name", "nameEn")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    @Volatile
    private var constructorRef: Constructor<AddressCountryCode>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AddressCountryCode").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressCountryCode {
        var countryCode: String? = null
        var name: String? = null
        var nameEn: String? = null
        // All bits start set, meaning "use the default"; each key read clears its bit, e.g.
        // reading only name leaves mask -3, so countryCode and nameEn fall back to "".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of names in options, so reordering that list must
            // reorder these branches.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped so extra server fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value throws instead of silently taking the default.
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn", "nameEn", reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // The reflective constructor lookup is cached; a race only repeats the lookup, and
        // Volatile makes the stored reference visible to other threads.
        val localConstructor = constructorRef ?:
        AddressCountryCode::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // The trailing null fills the default-constructor marker parameter required by Kotlin's
        // synthetic constructor.
        val result = localConstructor.newInstance(countryCode, name, nameEn, mask, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: AddressCountryCode?) {
        // Null is rejected here, so callers must wrap the adapter with nullSafe() to write a null
        // Address country code.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value!!.countryCode)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("nameEn")
        stringAdapter.toJson(writer, value.nameEn)
        writer.endObject()
    }
}
