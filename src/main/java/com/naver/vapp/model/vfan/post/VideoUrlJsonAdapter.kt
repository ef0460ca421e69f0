package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoUrlJsonAdapter(moshi: Moshi) : JsonAdapter<VideoUrl>() {

    /**
     * Option indexes must match the when branches in fromJson: 0 is steaming, 1 is download.
     */
    private val options = JsonReader.Options.of("steaming", "download")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "steaming"
    )

    private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter<Map<String, String>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ), emptySet(), "download"
        )

    @Volatile
    private var constructorRef: Constructor<VideoUrl>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VideoUrl)"

    override fun fromJson(reader: JsonReader): VideoUrl {
        var steaming: String? = null
        var download: Map<String, String>? = null
        // Each set bit marks a constructor parameter that takes its Kotlin default. Starting at -1
        // means every parameter is defaulted until its key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    steaming = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 tells the synthetic constructor to use the parsed steaming
                    // value instead of its default, even when that value is JSON null. With mask0
                    // = -1 (every bit set), clearing bit 0 gives 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    download = nullableMapOfStringNullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so extra server fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The reflective lookup of the synthetic default-argument constructor is cached. If two
        // threads race here, both resolve the same constructor, so the extra lookup costs time but
        // changes no result.
        val localConstructorRef = constructorRef ?: VideoUrl::class.java.getDeclaredConstructor(
            String::class.java,
            Map::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot, which exists only to make
        // the synthetic constructor's signature distinct.
        return localConstructorRef.newInstance(steaming, download, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: VideoUrl?) {
        // Serialising a null value fails here. Callers that need to write null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("steaming")
        nullableStringAdapter.toJson(writer, value.steaming)

        writer.name("download")
        nullableMapOfStringNullableStringAdapter.toJson(writer, value.download)

        writer.endObject()
    }
}
