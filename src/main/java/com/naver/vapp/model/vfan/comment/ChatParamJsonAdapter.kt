package com.naver.vapp.model.vfan.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatParamJsonAdapter(moshi: Moshi) : JsonAdapter<ChatParam>() {
    /**
     * The option order fixes the indices that selectName returns below: 0 is audio and 1 is photo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audio", "photo")

    private val nullableChatAudioAdapter: JsonAdapter<ChatAudio?> =
        moshi.adapter(ChatAudio::class.java, emptySet(), "audio")

    private val nullableChatPhotoAdapter: JsonAdapter<ChatPhoto?> =
        moshi.adapter(ChatPhoto::class.java, emptySet(), "photo")

    override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(").append("ChatParam").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ChatParam {
        reader.beginObject()
        var audio: ChatAudio? = null
        var photo: ChatPhoto? = null
        // Unknown keys are skipped, so new server fields do not break parsing. A missing key
        // leaves that field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> audio = nullableChatAudioAdapter.fromJson(reader)
                1 -> photo = nullableChatPhotoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatParam(
            audio = audio,
            photo = photo
        )
    }

    /**
     * Both keys are always written, and an absent attachment is written as a JSON null, not left
     * out.
     */
    override fun toJson(writer: JsonWriter, value: ChatParam?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audio")
        nullableChatAudioAdapter.toJson(writer, value.audio)
        writer.name("photo")
        nullableChatPhotoAdapter.toJson(writer, value.photo)
        writer.endObject()
    }
}
