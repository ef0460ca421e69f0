package com.naver.vapp.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [SpecialMessageBox].
 */
@Suppress("DEPRECATION")
public class SpecialMessageBoxJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialMessageBox>() {
    /**
     * The single name maps to selectName index 0 and to mask bit 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unreadCount")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "unreadCount")

    @Volatile
    private var constructorRef: Constructor<SpecialMessageBox>? = null

    override fun toString(): String {
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("SpecialMessageBox").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SpecialMessageBox {
        reader.beginObject()

        var unreadCount: Long? = null
        // All bits start set; an untouched mask makes the constructor apply the default of 0.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unreadCount = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 0 passes the parsed value through, including null from a JSON
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Cached after the first lookup so later reads skip reflection.
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = SpecialMessageBox::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Example: {"unreadCount":5} gives mask0 = -2 and unreadCount = 5; {} gives mask0 = -1 and
        // unreadCount = 0.
        return localConstructor!!.newInstance(
                unreadCount,
                mask0, null)
    }

    /**
     * A null value is rejected rather than written; a null unreadCount inside a value is written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SpecialMessageBox?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("unreadCount")
        nullableLongAdapter.toJson(writer, value.unreadCount)
        writer.endObject()
    }
}
