package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Moshi adapter for PlayInfoSpriteModel that reads and writes eleven fields. Any field missing
 * from the JSON falls back to the constructor default of the model.
 */
class PlayInfoSpriteModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlayInfoSpriteModel>() {
    /**
     * The order of these names sets the indices that selectName returns and that fromJson switches
     * on, so a reorder here must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "totalPage",
            "rowCount", "columnCount", "intervalType", "interval", "thumbnailWidth",
            "thumbnailHeight", "allThumbnailCount", "sourcePatternType", "source")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "totalPage")

    /**
     * The reflective constructor is looked up once and cached. Volatile makes the cached value
     * visible to other threads, and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlayInfoSpriteModel>? = null

    override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("PlayInfoSpriteModel").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): PlayInfoSpriteModel {
        var type_: String? = null
        // These starting values are placeholders for the primitive parameters and are ignored
        // whenever the field's mask bit stays set.
        var totalPage: Int? = 0
        var rowCount: Int? = 0
        var columnCount: Int? = 0
        var intervalType: String? = null
        var interval: Int? = 0
        var thumbnailWidth: Int? = 0
        var thumbnailHeight: Int? = 0
        var allThumbnailCount: Int? = 0
        var sourcePatternType: String? = null
        var source: String? = null
        // All bits start set, meaning "use the default". Each field read clears its bit, bit 0 for
        // type up to bit 10 for source. If only type and interval arrive, the mask is -1 and not
        // (1 or 32), which is -34.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default,
                    // because every property is non-null.
                    type_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    totalPage = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalPage",
                            "totalPage", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    rowCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("rowCount",
                            "rowCount", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    columnCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("columnCount",
                            "columnCount", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    intervalType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("intervalType",
                            "intervalType", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    interval = intAdapter.fromJson(reader) ?: throw unexpectedNull("interval",
                            "interval", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    thumbnailWidth = intAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnailWidth",
                            "thumbnailWidth", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    thumbnailHeight = intAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnailHeight",
                            "thumbnailHeight", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    allThumbnailCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("allThumbnailCount",
                            "allThumbnailCount", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    sourcePatternType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sourcePatternType",
                            "sourcePatternType", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    source = stringAdapter.fromJson(reader) ?: throw unexpectedNull("source",
                            "source", reader)
                    mask0 = mask0 and 1024.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<PlayInfoSpriteModel>? = this.constructorRef
        if (localConstructor == null) {
            // This is the synthetic defaults constructor Kotlin emits: the eleven properties, then
            // the int bitmask, then a marker parameter. Its signature must follow the order and
            // types of the model's constructor, or the lookup throws.
            val cons = PlayInfoSpriteModel::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = cons
            // The trailing null fills the marker parameter. Fields whose bit is still set in mask0
            // take their declared defaults.
            return cons.newInstance(type_, totalPage, rowCount, columnCount, intervalType, interval,
                    thumbnailWidth, thumbnailHeight, allThumbnailCount, sourcePatternType, source,
                    mask0, null)
        } else {
            return localConstructor.newInstance(type_, totalPage, rowCount, columnCount,
                    intervalType, interval, thumbnailWidth, thumbnailHeight, allThumbnailCount,
                    sourcePatternType, source, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PlayInfoSpriteModel?) {
        // Null values are refused here, so callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is always written, defaults included, in the same order as options.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("totalPage")
        intAdapter.toJson(writer, value.totalPage)
        writer.name("rowCount")
        intAdapter.toJson(writer, value.rowCount)
        writer.name("columnCount")
        intAdapter.toJson(writer, value.columnCount)
        writer.name("intervalType")
        stringAdapter.toJson(writer, value.intervalType)
        writer.name("interval")
        intAdapter.toJson(writer, value.interval)
        writer.name("thumbnailWidth")
        intAdapter.toJson(writer, value.thumbnailWidth)
        writer.name("thumbnailHeight")
        intAdapter.toJson(writer, value.thumbnailHeight)
        writer.name("allThumbnailCount")
        intAdapter.toJson(writer, value.allThumbnailCount)
        writer.name("sourcePatternType")
        stringAdapter.toJson(writer, value.sourcePatternType)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.endObject()
    }
}
