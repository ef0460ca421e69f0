package com.naver.vapp.model.store.fanshipplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FanshipPlusJsonAdapter(moshi: Moshi) : JsonAdapter<FanshipPlus>() {

    /**
     * Indexes 0 to 4 here match the when branches and mask bits 0x1 to 0x10 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelCode",
        "agencySeq",
        "name",
        "fandomName",
        "bundles"
)

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "channelCode")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "agencySeq")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableListOfFanshipPlusBundleAdapter:
        JsonAdapter<List<FanshipPlusBundle>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FanshipPlusBundle::class.java),
            emptySet(), "bundles")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a duplicate lookup is
     * harmless.
     */
    @Volatile
    private var constructorRef: Constructor<FanshipPlus>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FanshipPlus").append(')')
    }

    /**
     * channelCode may be absent, leaving its bit set so the default is used, but an explicit JSON
     * null throws.
     */
    override fun fromJson(reader: JsonReader): FanshipPlus {
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var channelCode: String? = null
        var agencySeq: Long? = null
        var name: String? = null
        var fandomName: String? = null
        var bundles: List<FanshipPlusBundle>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // stringAdapter is non-null, so a null value is turned into a
                    // JsonDataException via unexpectedNull rather than stored.
                    channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelCode", "channelCode",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    agencySeq = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    fandomName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    bundles = nullableListOfFanshipPlusBundleAdapter.fromJson(reader)
                    // With only bundles present, mask0 ends as 0xffffffef, so the other four
                    // properties take their defaults.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it. 
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Synthetic constructor that applies defaults for properties whose mask bit is still set.
        val localConstructor: Constructor<FanshipPlus> = this.constructorRef
            ?: FanshipPlus::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaObjectType, String::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(channelCode, agencySeq, name, fandomName, bundles,
            mask0, null)
    }

    /**
     * Null values are rejected; callers wanting null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FanshipPlus?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("agencySeq")
        nullableLongAdapter.toJson(writer, value.agencySeq)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("fandomName")
        nullableStringAdapter.toJson(writer, value.fandomName)
        writer.name("bundles")
        nullableListOfFanshipPlusBundleAdapter.toJson(writer, value.bundles)
        writer.endObject()
    }
}
