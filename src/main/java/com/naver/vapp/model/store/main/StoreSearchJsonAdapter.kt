package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Builds StoreSearch through the synthetic defaults constructor so absent keys keep the empty-list
 * defaults rather than being null.
 */
class StoreSearchJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSearch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tabs", "sections")

    private val listOfTabAdapter: JsonAdapter<List<Tab>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Tab::class.java
        ),
        emptySet(),
        "tabs"
    )

    private val listOfStoreSearchSectionAdapter: JsonAdapter<List<StoreSearchSection>> =
            moshi.adapter(
        Types.newParameterizedType(
                    MutableList::class.java,
            StoreSearchSection::class.java
        ),
        emptySet(),
        "sections"
    )

    /**
     * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreSearch>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("StoreSearch")
        append(')')
    }

    override fun fromJson(reader: JsonReader): StoreSearch {
        var arg0: List<Tab>? = null
        var arg1: List<StoreSearchSection>? = null

        // Cleared bits mark properties read from JSON; the rest take the constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here is rejected because tabs is non-nullable; only an absent key
                // falls back to the default.
                0 -> {
                    arg0 = listOfTabAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tabs", "tabs", reader)
                    // Clears bit 0 (tabs), e.g. -1 becomes 0xfffffffe, telling the constructor to
                    // use the value read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    arg1 = listOfStoreSearchSectionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sections", "sections", reader)
                    // Clears bit 1 (sections); with both keys present mask0 is 0xfffffffc.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<StoreSearch>? = constructorRef
        val constructorToUse: Constructor<StoreSearch> =
            when (localConstructor) {
                null -> {
                    // Signature is the two properties, then the Int mask and the marker type,
                    // matching the Kotlin defaults constructor.
                    localConstructor = StoreSearch::class.java.getDeclaredConstructor(
                        MutableList::class.java,
                        MutableList::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    this.constructorRef = localConstructor
                    localConstructor
                }
                else -> localConstructor
            }
        // Order must match that signature: arguments, mask, then null for the marker parameter.
        val flags = arrayOfNulls<Any>(4)
        flags[0] = arg0
        flags[1] = arg1
        flags[2] = mask0
        flags[3] = null
        return constructorToUse.newInstance(*flags)
    }

    override fun toJson(writer: JsonWriter, value: StoreSearch?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tabs")
        listOfTabAdapter.toJson(writer, value.tabs)
        writer.name("sections")
        listOfStoreSearchSectionAdapter.toJson(writer, value.sections)
        writer.endObject()
    }
}
