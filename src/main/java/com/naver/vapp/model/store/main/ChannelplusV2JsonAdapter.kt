package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ChannelplusV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelplusV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channelSeq", "channelCode", "name",
            "profileImg", "coverImg", "subscribed", "isLast")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channelSeq")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "channelCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "subscribed")

    @Volatile
    private var constructorRef: Constructor<ChannelplusV2>? = null

    override fun fromJson(reader: JsonReader): ChannelplusV2 {
        // Only the fields with Kotlin defaults (channelSeq, subscribed, isLast) get mask bits; the
        // nullable strings have no default and stay null when missing.
        var channelSeq = 0
        var name: String? = null
        var profileImg: String? = null
        var coverImg: String? = null
        var subscribed = false
        var isLast = false
        var channelCode: String? = null

        // Bits still set mark parameters that fall back to their default values
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null Int or Boolean throws instead of falling back to
                    // the default.
                    channelSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelSeq",
                                           "channelSeq", reader)
                    // Clearing bit 0 tells the synthetic constructor that channelSeq was present,
                    // so its default of -1 is not applied; the local 0 is never used when the key
                    // is absent.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    channelCode = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    profileImg = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    coverImg = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    subscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribed",
                                           "subscribed", reader)
                    // Bit 5 maps to subscribed, the sixth constructor parameter; bits stay in
                    // parameter order, so reordering the data class fields breaks these masks.
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    isLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLast",
                                         "isLast", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The defaults constructor is looked up once by reflection and cached; a race only repeats
        // the lookup, and @Volatile makes the stored reference visible to other threads.
        val localConstructorRef = constructorRef
            ?: ChannelplusV2::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }

        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot that separates this
        // synthetic constructor from the normal one.
        return localConstructorRef.newInstance(channelSeq, channelCode, name, profileImg, coverImg, subscribed, isLast,
                mask, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ChannelplusV2?) {
        // This adapter rejects a null root value; callers needing null must wrap it with
        // nullSafe().
        value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("channelSeq")
        intAdapter.toJson(writer, value_.channelSeq)
        writer.name("channelCode")
        nullableStringAdapter.toJson(writer, value_.channelCode)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("profileImg")
        nullableStringAdapter.toJson(writer, value_.profileImg)
        writer.name("coverImg")
        nullableStringAdapter.toJson(writer, value_.coverImg)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value_.subscribed)
        writer.name("isLast")
        booleanAdapter.toJson(writer, value_.isLast)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ChannelplusV2").append(')')
        }
    }
}
