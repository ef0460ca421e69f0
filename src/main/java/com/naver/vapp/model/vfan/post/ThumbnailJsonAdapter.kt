package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ⚠️ GENERATED CODE, DO NOT MODIFY BY HAND.
 *
 * @see [com.naver.vapp.model.vfan.post.Thumbnail]
 */
class ThumbnailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Thumbnail>() {
    /**
     * Index order must match the when branches: 0 url, 1 type, 2 playTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type", "playTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "playTime")

    @Volatile
    private var constructorRef: Constructor<Thumbnail>? = null

    public override fun fromJson(reader: JsonReader): Thumbnail {
        var url: String? = null
        var type: String? = null
        var playTime: Long? = null
        // Bits 0 to 2 map to url, type and playTime; any bit left set tells the constructor to use
        // that default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    playTime = nullableLongAdapter.fromJson(reader)
                    // Clears bit 2, e.g. after all three keys mask is -8 and no defaults apply.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef
        val result: Thumbnail
        if (localConstructor == null) {
            val constructor =
                Thumbnail::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            result = constructor.newInstance(url, type, playTime, mask, null)
        } else {
            result = localConstructor.newInstance(url, type, playTime, mask, null)
        }
        return result
    }

    /**
     * Null fields are written as JSON null, not left out.
     */
    public override fun toJson(writer: JsonWriter, value: Thumbnail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("playTime")
        nullableLongAdapter.toJson(writer, value.playTime)
        writer.endObject()
    }

    public override fun toString(): String {
        val builder = StringBuilder(31)
        builder.append("GeneratedJsonAdapter(").append("Thumbnail").append(')')
        return builder.toString()
    }
}
