package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for SunsetBody; missing keys keep the data class defaults, explicit JSON nulls are
 * rejected.
 */
class SunsetBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SunsetBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("body", "links")
    /**
     * Both list adapters are resolved once per adapter instance; the trailing name is used only in
     * error messages.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "body"
    )
    private val listOfSunsetLinkAdapter: JsonAdapter<List<SunsetLink>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            SunsetLink::class.java
        ), emptySet(), "links"
    )

    /**
     * Volatile so a constructor cached on one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SunsetBody>? = null
    override fun fromJson(reader: JsonReader): SunsetBody = with(reader) {
        beginObject()
        var body: List<String>? = null
        var links: List<SunsetLink>? = null
        // Each cleared bit marks a property that was read, so its default is not applied
        var mask = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    body = listOfStringAdapter.fromJson(reader)
                    if (body == null) {
                        // A present but null "body" fails instead of falling back to the empty
                        // default.
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    links = listOfSunsetLinkAdapter.fromJson(reader)
                    if (links == null) {
                        throw Util.unexpectedNull("links", "links", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The synthetic defaults constructor takes both lists, the mask and a marker; bit 0 clear
        // keeps body, bit 1 clear keeps links.
        val localConstructor: Constructor<SunsetBody> = this@SunsetBodyJsonAdapter.constructorRef ?: SunsetBody::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@SunsetBodyJsonAdapter.constructorRef = it }
        // With neither key read the mask stays -1 and both fields become empty lists.
        localConstructor.newInstance(body, links, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SunsetBody?) {
        // Null values are written only through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        listOfStringAdapter.toJson(writer, value.body)
        writer.name("links")
        listOfSunsetLinkAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SunsetBody").append(')')
    }
}
