package com.naver.vapp.model.specialmessage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpecialMessageLinkJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialMessageLink>() {
    @Volatile
    private var constructorRef: Constructor<SpecialMessageLink>? = null

    private val options = JsonReader.Options.of("text", "url")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("SpecialMessageLink").append(')') }

    override fun fromJson(reader: JsonReader): SpecialMessageLink {
        var text: String? = null
        var url: String? = null
        // Bits 0 and 1 stay set for absent keys, so the constructor uses the empty-string
        // defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected, unlike a missing key, which falls back to
                    // the default.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                    // Clearing bit 0 (0xfffffffe) tells the constructor that text was supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // The defaults constructor takes both strings, the mask and a marker; it is looked up once
        // and cached in the volatile field.
        val localConstructor: Constructor<SpecialMessageLink> = this.constructorRef ?:
        SpecialMessageLink::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(text, url, mask0,null)
    }

    /**
     * This adapter never writes null; callers must wrap it in nullSafe to accept null values.
     */
    override fun toJson(writer: JsonWriter, value: SpecialMessageLink?) {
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
}
