package com.naver.vapp.shared.api.upload

import com.naver.vapp.model.upload.UploadAudio
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okhttp3.MultipartBody

/**
 * Generated Moshi `JsonAdapter` for [AudioUploadParam].
 */
class AudioUploadParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioUploadParam>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is text, 1 is file.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "file")

  private val uploadAudioAdapter: JsonAdapter<UploadAudio> =
      moshi.adapter(UploadAudio::class.java, emptySet(), "text")

  private val partAdapter: JsonAdapter<MultipartBody.Part> =
      moshi.adapter(MultipartBody.Part::class.java, emptySet(), "file")

  override fun toString(): String = "GeneratedJsonAdapter(${"AudioUploadParam"})"

  override fun fromJson(reader: JsonReader): AudioUploadParam {
    var text: UploadAudio? = null
    var file: MultipartBody.Part? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while an absent key is reported later as a
        // missing property.
        0 -> text = uploadAudioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
            "text", reader)
        1 -> file = partAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file", "file",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped so that extra server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject, so a missing text or file is reported only once the whole object
    // has been read.
    return AudioUploadParam(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        file = file ?: throw Util.missingProperty("file", "file", reader)
    )
  }

  /**
   * Writes both keys in a fixed order, text then file, and never writes null for a field.
   */
  override fun toJson(writer: JsonWriter, value: AudioUploadParam?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    uploadAudioAdapter.toJson(writer, value.text)
    writer.name("file")
    partAdapter.toJson(writer, value.file)
    writer.endObject()
  }
}
