package com.naver.vapp.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [MemberTimeInfo].
 */
@Suppress("DEPRECATION")
public class MemberTimeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberTimeInfo>() {
    /**
     * Indices 0, 1 and 2 returned by selectName follow this order, so the when branches and the
     * mask bits depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessMy",
            "appliableLevelUp", "lastSpecialMessage")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "accessMy")

    @Volatile
    private var constructorRef: Constructor<MemberTimeInfo>? = null

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("MemberTimeInfo").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): MemberTimeInfo {
        reader.beginObject()

        var accessMy: Long? = null
        var appliableLevelUp: Long? = null
        var lastSpecialMessage: Long? = null
        // Each bit set means "argument missing, use the default"; clearing bit 0 for accessMy, bit
        // 1 for appliableLevelUp and bit 2 for lastSpecialMessage marks a present key.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessMy = nullableLongAdapter.fromJson(reader)
                    // A key present with JSON null still clears its bit, so the constructor
                    // receives null instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    appliableLevelUp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastSpecialMessage = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor is looked up once and cached; a race only repeats the
        // lookup, and the volatile field publishes the result.
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = MemberTimeInfo::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Example: only accessMy present gives mask0 = -2 (0xfffffffe), so the other two
        // parameters take their declared defaults.
        return localConstructor!!.newInstance(
                accessMy,
                appliableLevelUp,
                lastSpecialMessage,
                mask0, null)
    }

    /**
     * Null values are rejected here; nullable writes go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MemberTimeInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accessMy")
        nullableLongAdapter.toJson(writer, value.accessMy)
        writer.name("appliableLevelUp")
        nullableLongAdapter.toJson(writer, value.appliableLevelUp)
        writer.name("lastSpecialMessage")
        nullableLongAdapter.toJson(writer, value.lastSpecialMessage)
        writer.endObject()
    }
}
