package com.naver.vapp.shared.extension

import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [VideoModelImpl].
 *
 * Handles deserialization and serialization for [VideoModelImpl] model.
 */
class VideoModelImplJsonAdapter(moshi: Moshi) : JsonAdapter<VideoModelImpl>() {
    /**
     * Only "model" is recognised; selectName gives 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("model")
    private val videoModelAdapter: JsonAdapter<VideoModel> = moshi.adapter(VideoModel::class.java, emptySet(), "model")

    override fun fromJson(reader: JsonReader): VideoModelImpl {
        var model: VideoModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "model" fails here instead of being stored.
                0 -> model = videoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
                -1 -> {
                    // Unknown keys are skipped name and value so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "model" key fails after the object is fully consumed.
        return model?.let {
            VideoModelImpl(it)
        } ?: throw Util.missingProperty("model", "model", reader)
    }

    override fun toJson(writer: JsonWriter, value: VideoModelImpl?) {
        // Null values are rejected here; nullable writes need nullSafe().
        val v = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("model")
        videoModelAdapter.toJson(writer, v.model)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VideoModelImpl").append(')')
    }
}
