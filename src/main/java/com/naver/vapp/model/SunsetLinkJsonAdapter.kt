package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for SunsetLink; one String adapter serves both fields.
 */
class SunsetLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SunsetLink>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "text"
    )

    @Volatile
    private var constructorRef: Constructor<SunsetLink>? = null
    override fun fromJson(reader: JsonReader): SunsetLink = with(reader) {
        beginObject()
        var mtext: String? = null
        var murl: String? = null
        // Each cleared bit marks a property that was read, so its default is not applied
        var mask = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    mtext = stringAdapter.fromJson(reader)
                    // A present but null "text" fails instead of defaulting to "".
                    if (mtext == null) {
                        throw Util.unexpectedNull("text",
                            "text", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    murl = stringAdapter.fromJson(reader)
                    // A present but null "url" fails instead of defaulting to "".
                    if (murl == null) {
                        throw Util.unexpectedNull("url", "url",
                            reader)
                    }
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Looks up the defaults constructor (text, url, mask, marker) once and caches it;
        // concurrent first calls may each look it up, which is harmless.
        val localConstructor: Constructor<SunsetLink> =
            this@SunsetLinkJsonAdapter.constructorRef
                ?: SunsetLink::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this@SunsetLinkJsonAdapter.constructorRef = it
                }
        // With only "url" read the mask is -3 (bit 0 still set), so text defaults to "" and url
        // keeps the read value.
        localConstructor.newInstance(
            mtext,
            murl,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SunsetLink?) {
        // Null values are written only through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SunsetLink").append(')')
    }
}
