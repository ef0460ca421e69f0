package com.naver.vapp.model.end

import com.naver.vapp.model.play.VodPlayInfoModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [EndVodPlayInfoStreamModel].
 */
internal class EndVodPlayInfoStreamModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndVodPlayInfoStreamModel>() {
    /**
     * Indexes 0..4 map to the when branches below and to mask bits 0..4, so the order cannot
     * change alone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "source",
        "keys",
        "videos",
        "key"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "type")
    private val listOfEndVodPlayInfoStreamKeyModelAdapter: JsonAdapter<List<EndVodPlayInfoStreamKeyModel>> = moshi.adapter(Types.newParameterizedType(
            List::class.java,
            EndVodPlayInfoStreamKeyModel::class.java
        ), kotlin.collections.emptySet(), "keys")
    private val listOfVodPlayInfoModelAdapter: JsonAdapter<List<VodPlayInfoModel>> = moshi.adapter(Types.newParameterizedType(
            List::class.java,
            VodPlayInfoModel::class.java
        ), kotlin.collections.emptySet(), "videos")
    /**
     * This shares the plain adapter lookup; the key branch keeps null instead of throwing, so an
     * explicit null key is kept.
     */
    private val nullableEndVodPlayInfoStreamKeyModelAdapter: JsonAdapter<EndVodPlayInfoStreamKeyModel> = moshi.adapter(EndVodPlayInfoStreamKeyModel::class.java, kotlin.collections.emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<EndVodPlayInfoStreamModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "EndVodPlayInfoStreamModel" + ")"
    }

    override fun fromJson(reader: JsonReader): EndVodPlayInfoStreamModel {
        reader.beginObject()
        var type: String? = null
        var source: String? = null
        var keys: List<EndVodPlayInfoStreamKeyModel>? = null
        var videos: List<VodPlayInfoModel>? = null
        var key: EndVodPlayInfoStreamKeyModel? = null
        // Bit n stays set while field n is absent; e.g. JSON with only type and keys clears bits 0
        // and 2, giving -6, and source, videos and key take their defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For the non-null fields an explicit JSON null throws instead of using the
                    // default.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // An empty JSON array is accepted and gives an empty list, the same as the
                    // default.
                    keys = listOfEndVodPlayInfoStreamKeyModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keys", "keys", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    videos = listOfVodPlayInfoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos", "videos", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // Nullable property, so a null value is accepted as is.
                    key = nullableEndVodPlayInfoStreamKeyModelAdapter.fromJson(reader)
                    // Clear the 5th bit of the mask as it was parsed.
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup is cached in a volatile field; two threads may both look it up, which yields
        // the same constructor.
        val localConstructor: Constructor<EndVodPlayInfoStreamModel> = this.constructorRef ?: EndVodPlayInfoStreamModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, List::class.java, EndVodPlayInfoStreamKeyModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of the synthetic constructor.
        return localConstructor.newInstance(type, source, keys, videos, key, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EndVodPlayInfoStreamModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("keys")
        listOfEndVodPlayInfoStreamKeyModelAdapter.toJson(writer, value.keys)
        writer.name("videos")
        listOfVodPlayInfoModelAdapter.toJson(writer, value.videos)
        writer.name("key")
        // key is always written, as JSON null when unset, so a read after write gives null again.
        nullableEndVodPlayInfoStreamKeyModelAdapter.toJson(writer, value.key)
        writer.endObject()
    }
}
