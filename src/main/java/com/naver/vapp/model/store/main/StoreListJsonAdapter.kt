package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Uses the defaults constructor so an absent vstores key gets the declared empty-list default.
 */
class StoreListJsonAdapter(moshi: Moshi) : JsonAdapter<StoreList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vstores")
    private val nullableListOfCelebStoreListAdapter: JsonAdapter<List<CelebStoreList>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CelebStoreList::class.java),
                    emptySet(), "vstores")

    @Volatile
    private var constructorRef: Constructor<StoreList>? = null

    override fun toString(): String = StringBuilder(31)
            .append("GeneratedJsonAdapter(").append("StoreList").append(')').toString()

    override fun fromJson(reader: JsonReader): StoreList {
        reader.beginObject()
        var vstores: List<CelebStoreList>? = null
        // Bit 0 set means "use the default for vstores".
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vstores = this.nullableListOfCelebStoreListAdapter.fromJson(reader)
                    // Cleared even when the value read is JSON null, so an explicit null is kept
                    // rather than replaced by the default.
                    mask0 = mask0 and (0xffffffffL.toInt() - 1)
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the list, the mask and a marker; the result is cached
        // after the first parse.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef
                ?: StoreList::class.java.getDeclaredConstructor(MutableList::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With mask 1 the passed null vstores is replaced by the default empty list; with mask 0
        // it is used as is.
        return localConstructor.newInstance(vstores, mask0, null)
    }

    /**
     * Always writes the vstores key, as null when the field is null.
     */
    override fun toJson(writer: JsonWriter, value: StoreList?) {
        Objects.requireNonNull(value,
                "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("vstores")
        this.nullableListOfCelebStoreListAdapter.toJson(writer, value!!.vstores)
        writer.endObject()
    }
}
