package com.naver.vapp.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SimpleChannelJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleChannel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channelCode",
      "channelName",
      "channelProfileImage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "channelCode")

  override fun toString(): String = "GeneratedJsonAdapter(SimpleChannel)"

  override fun fromJson(reader: JsonReader): SimpleChannel {
    reader.beginObject()
    var channelCode: String? = null
    var channelName: String? = null
    var channelProfileImage: String? = null
    // Names are matched by index in options: 0 channelCode, 1 channelName, 2 channelProfileImage.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null value throws; only a missing key falls back to the empty-string
        // default.
        0 -> channelCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channelCode", "channelCode", reader)
        1 -> channelName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channelName", "channelName", reader)
        2 -> channelProfileImage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channelProfileImage", "channelProfileImage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys keep the empty strings from the no-arg constructor, e.g. {"channelCode":"a"}
    // gives name "" and image "".
    val result = SimpleChannel().apply {
      this.channelCode = channelCode ?: this.channelCode
      this.channelName = channelName ?: this.channelName
      this.channelProfileImage = channelProfileImage ?: this.channelProfileImage
    }
    return result
  }

  /**
   * All three fields are always written, including empty strings.
   */
  override fun toJson(writer: JsonWriter, value: SimpleChannel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelCode")
    stringAdapter.toJson(writer, value.channelCode)
    writer.name("channelName")
    stringAdapter.toJson(writer, value.channelName)
    writer.name("channelProfileImage")
    stringAdapter.toJson(writer, value.channelProfileImage)
    writer.endObject()
  }
}
