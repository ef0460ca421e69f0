package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NoticeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Notice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expireAt",
            "timezone",
            "reservation")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "expireAt")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "timezone")

    private val nullableReservationAdapter: JsonAdapter<Reservation?> =
            moshi.adapter(Reservation::class.java, emptySet(), "reservation")

    @Volatile
    private var constructorRef: Constructor<Notice>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Notice").append(')')
    }

    override fun fromJson(reader: JsonReader): Notice {
        var expireAt: Long? = null
        var timezone: String? = null
        var reservation: Reservation? = null

        // A bit stays set for each property absent from the JSON, so the default constructor uses its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nullable adapters let an explicit JSON null pass through instead of raising an
                // error.
                0 -> { expireAt = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> { timezone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> { reservation = nullableReservationAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                -1 -> { reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameter list mirrors the field types in declaration order, followed by the mask int
        // and the marker; a field change must update it.
        val localConstructor: Constructor<Notice> = this.constructorRef ?: Notice::class.java.getDeclaredConstructor( Long::class.javaObjectType, String::class.java, Reservation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            expireAt,
            timezone,
            reservation,
            mask,
            null
        )
    }

    /**
     * Null fields are handed to the nullable adapters, so they are written as explicit JSON nulls
     * rather than omitted.
     */
    override fun toJson(writer: JsonWriter, value: Notice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expireAt")
        nullableLongAdapter.toJson(writer, value.expireAt)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.name("reservation")
        nullableReservationAdapter.toJson(writer, value.reservation)
        writer.endObject()
    }
}
