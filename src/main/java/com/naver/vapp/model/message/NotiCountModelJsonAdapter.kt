package com.naver.vapp.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Missing keys fall back to the Kotlin default parameter through the synthetic defaults
 * constructor, not through property assignment.
 */
class NotiCountModelJsonAdapter(moshi: Moshi) : JsonAdapter<NotiCountModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("newCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "newCount")

    @Volatile
    private var constructorRef: Constructor<NotiCountModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "NotiCountModel" + ")"

    override fun fromJson(reader: JsonReader): NotiCountModel {
        // Bit i set in mask0 means parameter i was absent and should take its default. All bits
        // start set.
        var mask0 = -1
        // The 0 here is only a placeholder; when the key is absent, the mask makes the constructor
        // use the declared default instead.
        var newCount: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Clearing bit 0 marks newCount as supplied. For example, -1 and 0xfffffffe
                    // gives -2, so the default for newCount is not applied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                    newCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newCount",
                        "newCount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective constructor lookup is cached after the first call. Volatile makes the
        // cached reference visible across threads, and a race only repeats the lookup.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<NotiCountModel> = this.constructorRef ?:
                NotiCountModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        // Arguments are the value, the mask and a null marker, matching the synthetic signature
        // (int, int, DefaultConstructorMarker).
        return localConstructor.newInstance(newCount, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: NotiCountModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newCount")
        intAdapter.toJson(writer, value_.newCount)
        writer.endObject()
    }
}
