package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for VideoStreamingUrl; videoUrl has a default, so a missing key yields the
 * constructor default.
 */
class VideoStreamingUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoStreamingUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("videoUrl")

    /**
     * Nested VideoUrl objects are delegated to the adapter Moshi resolves for that type.
     */
    private val nullableVideoUrlAdapter: JsonAdapter<VideoUrl?> = moshi.adapter(VideoUrl::class.java, emptySet(), "videoUrl")

    /**
     * Volatile so a constructor cached by one thread is seen by others; duplicate lookups are
     * harmless.
     */
    @Volatile
    private var constructorRef: Constructor<VideoStreamingUrl>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "VideoStreamingUrl" + ')'
    }

    override fun fromJson(reader: JsonReader): VideoStreamingUrl {
        reader.beginObject()
        var videoUrl: VideoUrl? = null
        // A cleared bit in mask0 marks a defaulted parameter that was read from JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than videoUrl are ignored, values included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    videoUrl = nullableVideoUrlAdapter.fromJson(reader)
                    // Clears bit 0 so an explicit value, even JSON null, overrides the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<VideoStreamingUrl> = this.constructorRef ?:
                VideoStreamingUrl::class.java.getDeclaredConstructor(VideoUrl::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // With mask0 still -1, the constructor uses the default for videoUrl.
        return localConstructor.newInstance(videoUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: VideoStreamingUrl?) {
        // Null values are rejected; wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("videoUrl")
        nullableVideoUrlAdapter.toJson(writer, value.videoUrl)
        writer.endObject()
    }
}
