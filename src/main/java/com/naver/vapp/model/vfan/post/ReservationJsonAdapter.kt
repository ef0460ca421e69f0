package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationJsonAdapter(moshi: Moshi) : JsonAdapter<Reservation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("publishAt", "timezone")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "publishAt")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "timezone")

    @Volatile
    private var constructorRef: Constructor<Reservation>? = null

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("Reservation")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Reservation {
        var publishAt: Long? = null
        var timezone: String? = null
        // Starts with all bits set; clearing bit 1 means timezone was present, even as null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // publishAt is a primitive long with no default, so a JSON null is rejected
                    // right away.
                    publishAt = this.longAdapter.fromJson(reader)
                    if (publishAt == null) {
                        throw Util.unexpectedNull("publishAt", "publishAt", reader)
                    }
                }
                1 -> {
                    timezone = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The signature must match the synthetic defaults constructor: long, String, mask int,
        // marker.
        val localConstructorRef: Constructor<Reservation> = constructorRef
            ?: Reservation::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

        // If publishAt never appeared the read fails with a missing property error.
        return localConstructorRef.newInstance(
            publishAt ?: throw Util.missingProperty("publishAt", "publishAt", reader), timezone,
            mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Reservation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both fields are always written, with timezone emitted as null when unset.
        writer.name("publishAt")
        longAdapter.toJson(writer, value.publishAt)

        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)

        writer.endObject()
    }
}
