package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Moshi adapter for PlayInfoThumbnailModel. Absent keys fall back to the constructor defaults, and
 * explicit nulls throw.
 */
class PlayInfoThumbnailModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlayInfoThumbnailModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "source")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "source")

    @Volatile
    private var constructorRef: Constructor<PlayInfoThumbnailModel>? = null

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("PlayInfoThumbnailModel").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): PlayInfoThumbnailModel {
        var time: Float? = 0F
        var source: String? = null
        // Bit 0 marks time as absent and bit 1 marks source as absent. If only time arrives, the
        // mask becomes -2, so source takes its default of "".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for time throws instead of becoming 0F.
                    time = floatAdapter.fromJson(reader) ?: throw unexpectedNull("time", "time",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    source = stringAdapter.fromJson(reader) ?: throw unexpectedNull("source",
                            "source", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<PlayInfoThumbnailModel>? = this.constructorRef
        if (localConstructor == null) {
            // This looks up the defaults constructor with the signature (Float, String, int mask,
            // marker). It must stay in step with the model's constructor.
            val cons = PlayInfoThumbnailModel::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = cons
            return cons.newInstance(time, source, mask0, null)
        } else {
            return localConstructor.newInstance(time, source, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PlayInfoThumbnailModel?) {
        // Null values are rejected here, so use nullSafe() when a nullable value has to be
        // written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("time")
        floatAdapter.toJson(writer, value.time)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.endObject()
    }
}
