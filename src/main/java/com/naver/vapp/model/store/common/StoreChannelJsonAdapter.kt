package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreChannelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreChannel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("channelCode", "name", "profileImage", "fandomName", "agencySeq", "isJoined")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "channelCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "agencySeq")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isJoined")

    @Volatile
    private var constructorRef: Constructor<StoreChannel>? = null

    override fun toString(): String = StringBuilder(34).apply {
        append("GeneratedJsonAdapter(").append("StoreChannel").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): StoreChannel {
        var channelCode: String? = null
        var name: String? = null
        var profileImage: String? = null
        var fandomName: String? = null
        var agencySeq = 0L
        var isJoined: Boolean? = null
        // Each bit cleared here marks a defaulted constructor parameter that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channelCode =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelCode", "channelCode", reader)

                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> {
                    profileImage = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    // fandomName is non-null on the Kotlin side, so an explicit JSON null is
                    // rejected rather than defaulted.
                    fandomName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fandomName", "fandomName", reader)
                    // Clears bit 3, the fourth constructor parameter, so the constructor uses this
                    // fandomName instead of its default.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    agencySeq = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agencySeq", "agencySeq", reader)
                    // Clears bit 4 for agencySeq. With both fields present, the mask is -1 & ~0x8
                    // & ~0x10 = 0xffffffe7.
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    val value = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isJoined", "isJoined", reader)
                    isJoined = value
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup is cached after first use. Two threads racing here only repeat the same
        // lookup, and @Volatile makes the stored reference visible to other threads.
        val constructor = constructorRef ?: StoreChannel::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot. An absent channelCode fails
        // here because it has no default.
        return constructor.newInstance(
            channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader),
            name, profileImage, fandomName, agencySeq, mask, null
        ).also {
            // isJoined is not a constructor parameter, so it is assigned afterwards. When it is
            // absent from the JSON, the instance keeps its own default.
            it.isJoined = isJoined ?: it.isJoined
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreChannel?) {
        if (value == null) {
            // A null value is rejected here, so it never reaches the field adapters below.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("profileImage")
        nullableStringAdapter.toJson(writer, value.profileImage)
        writer.name("fandomName")
        stringAdapter.toJson(writer, value.fandomName)
        writer.name("agencySeq")
        longAdapter.toJson(writer, value.agencySeq)
        writer.name("isJoined")
        booleanAdapter.toJson(writer, value.isJoined)
        writer.endObject()
    }
}
