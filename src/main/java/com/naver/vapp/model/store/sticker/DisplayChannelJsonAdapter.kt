package com.naver.vapp.model.store.sticker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisplayChannelJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayChannel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channelSeq", "channelName",
      "profileImg")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "channelSeq")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelName")

  override fun toString(): String = "GeneratedJsonAdapter(DisplayChannel)"

  override fun fromJson(reader: JsonReader): DisplayChannel {
    reader.beginObject()
    var channelSeq: Int? = null
    var channelName: String? = null
    var profileImg: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Seq is a non-null Int, so a JSON null here throws rather than defaulting to zero.
        0 -> channelSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelSeq",
            "channelSeq", reader)
        1 -> channelName = nullableStringAdapter.fromJson(reader)
        // Both string fields share one adapter, looked up with the "channelName" label.
        2 -> profileImg = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DisplayChannel(
        channelSeq = channelSeq ?: throw Util.missingProperty("channelSeq", "channelSeq", reader),
        channelName = channelName,
        profileImg = profileImg)
  }

  override fun toJson(writer: JsonWriter, value: DisplayChannel?) {
    if (value == null) {
      // Null values are rejected; use nullSafe() on this adapter to write them.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelSeq")
    // Every field is written even when null, keeping the three keys present.
    intAdapter.toJson(writer, value.channelSeq)
    writer.name("channelName")
    nullableStringAdapter.toJson(writer, value.channelName)
    writer.name("profileImg")
    nullableStringAdapter.toJson(writer, value.profileImg)
    writer.endObject()
  }
}
