package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Builds Attachments through the synthetic defaults constructor so absent keys take their declared
 * defaults.
 */
class AttachmentsJsonAdapter(moshi: Moshi) : JsonAdapter<Attachments>() {
    @Volatile
    private var constructorRef: Constructor<Attachments>? = null

    /**
     * Indices 0..4 pair with the when branches and the mask bits 1, 2, 4, 8, 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("photo", "video", "event", "photoCount", 
            "videoCount")

    private val nullableMapOfStringPhotoAdapter: JsonAdapter<Map<String, Photo>?> =
            moshi.adapter<Map<String, Photo>?>(Types.newParameterizedType(Map::class.java, String::class.java, Photo::class.java), emptySet(), "photo")

    private val nullableMapOfStringVideoAdapter: JsonAdapter<Map<String, Video>?> =
            moshi.adapter<Map<String, Video>?>(Types.newParameterizedType(Map::class.java, String::class.java, Video::class.java), emptySet(), "video")

    private val nullableEventAdapter: JsonAdapter<Event?> = moshi.adapter<Event?>(Event::class.java,
            emptySet(), "event")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "photoCount")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Attachments").append(')')
    }

    override fun fromJson(reader: JsonReader): Attachments {
        var photo: Map<String, Photo>? = null
        var video: Map<String, Video>? = null
        var event: Event? = null
        var photoCount: Int? = null
        var videoCount: Int? = null
        // Each set bit marks a parameter still to be defaulted; all five start set (-1).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    photo = nullableMapOfStringPhotoAdapter.fromJson(reader)
                    // Clearing a bit means the key was present, even if its value was null.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    video = nullableMapOfStringVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    event = nullableEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // Explicit null for an Int count is an error, unlike an absent key which falls
                    // back to 0.
                    photoCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoCount",
                            "photoCount", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    videoCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCount",
                            "videoCount", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        val constructorRef = this.constructorRef ?: Attachments::class.java.getDeclaredConstructor(Map::class.java,
                Map::class.java, Event::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
        // Placeholder 0 for absent counts is ignored because their mask bit stays set; e.g. only
        // photo present gives mask 0x1E.
        return constructorRef.newInstance(photo, video, event, photoCount ?: 0, videoCount ?: 0, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Attachments?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("photo")
        nullableMapOfStringPhotoAdapter.toJson(writer, value_.photo)
        writer.name("video")
        nullableMapOfStringVideoAdapter.toJson(writer, value_.video)
        writer.name("event")
        nullableEventAdapter.toJson(writer, value_.event)
        writer.name("photoCount")
        intAdapter.toJson(writer, value_.photoCount)
        writer.name("videoCount")
        intAdapter.toJson(writer, value_.videoCount)
        writer.endObject()
    }
}
