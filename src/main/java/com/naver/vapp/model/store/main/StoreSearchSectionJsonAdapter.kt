package com.naver.vapp.model.store.main

import com.naver.vapp.model.store.sticker.StoreSticker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads all six keys in any order, skipping unknown ones; properties not present keep the data
 * class defaults via the mask.
 */
class StoreSearchSectionJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSearchSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "resultCount",
            "products", "stickers", "lightSticks")

    private val nullableCodeAdapter: JsonAdapter<StoreSearchSection.Code?> = moshi.adapter(
            StoreSearchSection.Code::class.java,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "resultCount")

    private val nullableListOfStoreSearchProductAdapter:
            JsonAdapter<List<StoreSearchProduct>?> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, StoreSearchProduct::class.java),
            emptySet(), "products")

    private val nullableListOfStoreStickerAdapter: JsonAdapter<List<StoreSticker>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, StoreSticker::class.java), emptySet(),
                    "stickers")

    private val nullableListOfStickAdapter: JsonAdapter<List<Stick>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Stick::class.java), emptySet(), "lightSticks")

    @Volatile
    private var constructorRef: Constructor<StoreSearchSection>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StoreSearchSection")
        append(')')
    }

    override fun fromJson(reader: JsonReader): StoreSearchSection {
        var arg0: StoreSearchSection.Code? = null
        var arg1: String? = null
        var arg2 = 0
        var arg3: List<StoreSearchProduct>? = null
        var arg4: List<StoreSticker>? = null
        var arg5: List<Stick>? = null

        // Cleared bits mark properties read from JSON; the rest take the constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 5 follow the order given to Options.of, and each index also fixes which
            // mask bit is cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    arg0 = nullableCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    arg1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // resultCount is a non-null Int, so JSON null throws; an absent key leaves
                    // arg2 at 0 but the mask keeps the default anyway.
                    arg2 = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("resultCount", "resultCount", reader)
                    // Clears bit 2 for resultCount; bit n always corresponds to parameter n.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Nullable lists accept JSON null, which is kept as null rather than replaced
                    // by the default because the bit is still cleared.
                    arg3 = nullableListOfStoreSearchProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    arg4 = nullableListOfStoreStickerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    arg5 = nullableListOfStickAdapter.fromJson(reader)
                    // Bit 5 is the last property; e.g. if only code and lightSticks are read,
                    // mask0 is 0xffffffde.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<StoreSearchSection>? = constructorRef
        val constructorToUse: Constructor<StoreSearchSection> =
                localConstructor
                ?: run {
                    // Declared parameter types must match exactly: the list properties appear as
                    // List, which MutableList::class.java resolves to the same class.
                    StoreSearchSection::class.java.getDeclaredConstructor(
                            StoreSearchSection.Code::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            MutableList::class.java,
                            MutableList::class.java,
                            MutableList::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
                }

        // Eight slots: six properties, the mask at index 6, and null for the marker at index 7.
        val flags = arrayOfNulls<Any>(8)
        flags[0] = arg0
        flags[1] = arg1
        flags[2] = arg2
        flags[3] = arg3
        flags[4] = arg4
        flags[5] = arg5
        flags[6] = mask0
        flags[7] = null
        return constructorToUse.newInstance(*flags)
    }

    /**
     * Every key is always written, with nullable properties emitted as JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, value: StoreSearchSection?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableCodeAdapter.toJson(writer, value.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("resultCount")
        intAdapter.toJson(writer, value.resultCount)
        writer.name("products")
        nullableListOfStoreSearchProductAdapter.toJson(writer, value.products)
        writer.name("stickers")
        nullableListOfStoreStickerAdapter.toJson(writer, value.stickers)
        writer.name("lightSticks")
        nullableListOfStickAdapter.toJson(writer, value.lightSticks)
        writer.endObject()
    }
}
