package com.naver.vapp.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Reads and writes PagingModel.Params as a JSON object with the keys "before", "after" and
 * "limit".
 */
class PagingModel_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PagingModel.Params>() {

    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so the when
     * branches must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("before", "after", "limit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "before")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

    /**
     * Caches the reflected constructor after the first lookup. Volatile lets other threads see it;
     * concurrent first calls at worst look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<PagingModel.Params>? = null

    override fun toString(): String {
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(")
            append("PagingModel.Params")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): PagingModel.Params {
        var before: String? = null
        var after: String? = null
        var limit: Int = 0
        // Every set bit marks a parameter the constructor should fill from its declared default.
        // Each key that is read clears its own bit.
        var mask0 = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    before = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected, while a missing key leaves bit 0 set and
                    // the default applies instead.
                    if (before == null) {
                        throw Util.unexpectedNull("before", "before", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    after = stringAdapter.fromJson(reader)
                    if (after == null) {
                        throw Util.unexpectedNull("after", "after", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    limit = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limit", "limit", reader)
                    // Clearing bit 2 gives 0xFFFFFFFB. If only "limit" was present, bits 0 and 1
                    // stay set, so before and after take their defaults.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val constructorRef = this.constructorRef ?:
        PagingModel.Params::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter, which only tells this constructor apart
        // from the primary one.
        return constructorRef.newInstance(before, after, limit, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PagingModel.Params?) {
        // A null value is rejected here. Nullable values need the nullSafe wrapper.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("before")
        stringAdapter.toJson(writer, value!!.before)
        writer.name("after")
        stringAdapter.toJson(writer, value.after)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.endObject()
    }
}
