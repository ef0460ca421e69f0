package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes MyActivity by hand so that constructor defaults apply to any property absent
 * from the JSON.
 */
class MyActivityJsonAdapter(moshi: Moshi) : JsonAdapter<MyActivity>() {
    /**
     * Index order here is the order matched by selectName below; reordering these names shifts
     * every case number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("liveWatchedCount",
        "vodWatchedCount", "shareCount", "visitCount", "recentlyLevel", "recentlyCalcTime")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "liveWatchedCount")

    private val listOfFloatAdapter: JsonAdapter<List<Float>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
        emptySet(), "recentlyLevel")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recentlyCalcTime")

    @Volatile
    private var constructorRef: Constructor<MyActivity>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MyActivity").append(')')
    }

    override fun fromJson(reader: JsonReader): MyActivity {
        var liveWatchedCount: Long = 0L
        var vodWatchedCount: Long = 0L
        var shareCount: Long = 0L
        var visitCount: Long = 0L
        var recentlyLevel: List<Float>? = null
        var recentlyCalcTime: String? = null
        // Each bit set to 1 tells the synthetic constructor to use that parameter's default; bit 0
        // is liveWatchedCount, bit 5 recentlyCalcTime.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null count is rejected rather than defaulted, so only a missing
                // key falls back to the default.
                0 -> {
                    liveWatchedCount = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("liveWatchedCount", "liveWatchedCount", reader)
                    // Clears bit 0, e.g. -1 and 0xfffffffe gives 0xfffffffe, so the parsed value
                    // is used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    vodWatchedCount = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("vodWatchedCount", "vodWatchedCount", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    shareCount = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("shareCount", "shareCount", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    visitCount = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("visitCount", "visitCount", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // No mask bit is cleared here, so recentlyLevel must be supplied and has no
                // default.
                4 -> {
                    recentlyLevel = listOfFloatAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("recentlyLevel", "recentlyLevel", reader)
                }
                // An explicit null is kept as null and still clears bit 5, overriding the default.
                5 -> {
                    recentlyCalcTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Copied into a local so the volatile field is read once per call.
        val localConstructorRef = this.constructorRef
        // Two threads may both look up the constructor; either result is equivalent, so the race
        // only costs a repeat lookup.
        val result: MyActivity = if (localConstructorRef == null) {
            // Signature is the compiler's default-argument constructor: the six properties, the
            // int mask, then the marker.
            val newConstructor = MyActivity::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = newConstructor
            // A missing recentlyLevel throws here after the whole object is consumed, not during
            // the loop.
            newConstructor.newInstance(liveWatchedCount, vodWatchedCount, shareCount, visitCount,
                recentlyLevel ?: throw Util.missingProperty("recentlyLevel",
                    "recentlyLevel", reader), recentlyCalcTime, mask0, null)
        } else {
            localConstructorRef.newInstance(liveWatchedCount, vodWatchedCount, shareCount,
                visitCount, recentlyLevel ?: throw Util.missingProperty("recentlyLevel",
                    "recentlyLevel", reader), recentlyCalcTime, mask0,
                null)
        }
        return result
    }

    /**
     * Every property is written, including a null recentlyCalcTime, so output always has all six
     * keys.
     */
    override fun toJson(writer: JsonWriter, value: MyActivity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("liveWatchedCount")
        longAdapter.toJson(writer, value.liveWatchedCount)
        writer.name("vodWatchedCount")
        longAdapter.toJson(writer, value.vodWatchedCount)
        writer.name("shareCount")
        longAdapter.toJson(writer, value.shareCount)
        writer.name("visitCount")
        longAdapter.toJson(writer, value.visitCount)
        writer.name("recentlyLevel")
        listOfFloatAdapter.toJson(writer, value.recentlyLevel)
        writer.name("recentlyCalcTime")
        nullableStringAdapter.toJson(writer, value.recentlyCalcTime)
        writer.endObject()
    }
}
