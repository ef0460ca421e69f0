package com.naver.vapp.model.play

import com.naver.vapp.model.store.main.Stick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class VodStatusJsonAdapter(moshi: Moshi) : JsonAdapter<VodStatus>() {
  /**
   * Index order here drives the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("commentCount", "lightSticks",
      "likeCount", "watchedCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "commentCount")

  private val nullableListOfStickAdapter: JsonAdapter<List<Stick>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Stick::class.java), emptySet(), "lightSticks")

  override fun fromJson(reader: JsonReader): VodStatus {
    var commentCount: Long? = null
    var lightSticks: List<Stick>? = null
    var likeCount: Long? = null
    var watchedCount: Long? = null
    // A separate flag is needed because null is a legal lightSticks value; the flag tells an
    // explicit null apart from a missing key.
    var lightSticksSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Counts may be absent but not null; an explicit null throws instead of defaulting to
        // zero.
        0 -> commentCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount",
            "commentCount", reader)
        1 -> {
          lightSticks = nullableListOfStickAdapter.fromJson(reader)
          lightSticksSet = true
        }
        2 -> likeCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
            "likeCount", reader)
        3 -> watchedCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watchedCount",
            "watchedCount", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = VodStatus()
    // Only fields present in JSON overwrite the defaults from the no-arg constructor.
    result.commentCount = commentCount ?: result.commentCount
    // An explicit null in JSON replaces the default, while a missing key keeps it.
    result.lightSticks = if (lightSticksSet) lightSticks else result.lightSticks
    result.likeCount = likeCount ?: result.likeCount
    result.watchedCount = watchedCount ?: result.watchedCount
    return result
  }

  override fun toJson(writer: JsonWriter, value: VodStatus?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("commentCount")
    longAdapter.toJson(writer, value.commentCount)
    writer.name("lightSticks")
    nullableListOfStickAdapter.toJson(writer, value.lightSticks)
    writer.name("likeCount")
    longAdapter.toJson(writer, value.likeCount)
    writer.name("watchedCount")
    longAdapter.toJson(writer, value.watchedCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("VodStatus").append(')')
  }
}
