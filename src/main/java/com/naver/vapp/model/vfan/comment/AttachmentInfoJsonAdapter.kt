package com.naver.vapp.model.vfan.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [AttachmentInfo]; both properties are optional and nullable.
 */
class AttachmentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttachmentInfo>() {
    /**
     * Cached after first use; Volatile publishes it to other threads, and duplicate lookups are
     * harmless.
     */
    @Volatile
    private var constructorRef: Constructor<AttachmentInfo>? = null

    /**
     * Index 0 maps to mask bit 0 for audio, index 1 to bit 1 for photo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audio", "photo")

    private val nullableChatAudioAdapter: JsonAdapter<ChatAudio?> =
        moshi.adapter(ChatAudio::class.java, emptySet(), "audio")

    private val nullableChatPhotoAdapter: JsonAdapter<ChatPhoto?> =
        moshi.adapter(ChatPhoto::class.java, emptySet(), "photo")

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("AttachmentInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): AttachmentInfo {
        var audio: ChatAudio? = null
        var photo: ChatPhoto? = null
        // A cleared bit marks a property read from JSON; set bits take the constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    audio = nullableChatAudioAdapter.fromJson(reader)
                    // An explicit JSON null clears the bit too, passing null instead of the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    photo = nullableChatPhotoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before constructing, so the reader ends positioned after
        // it.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<AttachmentInfo> =
            this.constructorRef
                ?: AttachmentInfo::class.java.getDeclaredConstructor(
                    ChatAudio::class.java, ChatPhoto::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The final null is the marker argument required by the defaults constructor signature.
        return localConstructor.newInstance(
            audio,
            photo,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AttachmentInfo?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always emitted, with null values when unset.
        writer.name("audio")
        nullableChatAudioAdapter.toJson(writer, value.audio)
        writer.name("photo")
        nullableChatPhotoAdapter.toJson(writer, value.photo)
        writer.endObject()
    }
}
