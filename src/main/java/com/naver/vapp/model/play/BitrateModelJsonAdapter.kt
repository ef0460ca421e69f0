package com.naver.vapp.model.play

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Missing keys keep the constructor defaults of 0.0. A JSON null for either field throws instead
 * of falling back.
 */
class BitrateModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BitrateModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("video", "audio")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet<Annotation>(), "video")

    /**
     * This is cached after the first reflective lookup. Two threads racing only repeat the same
     * lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BitrateModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BitrateModel)"

    override fun fromJson(reader: JsonReader): BitrateModel {
        var video = 0.0 // video
        var audio = 0.0 // audio
        // Each set bit makes the defaults constructor use that parameter's default. Starting from
        // -1, reading video and then audio leaves -4 (0xFFFFFFFC), so both read values are used.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    video = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("video", "video", reader)
                    // Clearing bit 0 makes the constructor take the read video value instead of
                    // the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    audio = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audio", "audio", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<BitrateModel> = this.constructorRef ?:
            BitrateModel::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(video, audio, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: BitrateModel?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("video")
        doubleAdapter.toJson(writer, value.video)
        writer.name("audio")
        doubleAdapter.toJson(writer, value.audio)
        writer.endObject()
    }
}
