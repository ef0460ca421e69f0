package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioUploadResultJsonAdapter(moshi: Moshi) : JsonAdapter<AudioUploadResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val resultAdapter: JsonAdapter<AudioUploadResult.Result> = moshi.adapter(AudioUploadResult.Result::class.java,
      emptySet(), "result")

  /**
   * Capacity 39 is the exact length of "GeneratedJsonAdapter(AudioUploadResult)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AudioUploadResult").append(')') }

  /**
   * message may be absent and takes "", but an explicit null still throws; result is required.
   */
  override fun fromJson(reader: JsonReader): AudioUploadResult {
    var message: String? = null
    var result: AudioUploadResult.Result? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A null result is rejected even though the field is a var, since its type is non-null.
        1 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys need both the name and the value skipped to keep the reader in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The "" fallback mirrors the constructor default for message.
    return AudioUploadResult(
        message = message ?: "",
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AudioUploadResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // message is always written, even when it holds the empty default.
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
