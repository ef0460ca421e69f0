package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivityInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityInfo>() {
  /**
   * Index order here must match the when branches in fromJson: 0 visitCount, 1 playCount, 2
   * likeCount, 3 shareCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("visitCount", "playCount",
      "likeCount", "shareCount")

  /**
   * One Long adapter serves all four fields; "visitCount" only labels it in errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "visitCount")

  /**
   * Capacity 34 is the exact length of "GeneratedJsonAdapter(ActivityInfo)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ActivityInfo").append(')') }

  override fun fromJson(reader: JsonReader): ActivityInfo {
    var visitCount: Long? = null
    var playCount: Long? = null
    var likeCount: Long? = null
    var shareCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once rather than treated as absent.
        0 -> visitCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitCount",
            "visitCount", reader)
        1 -> playCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playCount",
            "playCount", reader)
        2 -> likeCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
            "likeCount", reader)
        3 -> shareCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareCount",
            "shareCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field has a default, so a missing key throws instead of becoming zero.
    return ActivityInfo(
        visitCount = visitCount ?: throw Util.missingProperty("visitCount", "visitCount", reader),
        playCount = playCount ?: throw Util.missingProperty("playCount", "playCount", reader),
        likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
        shareCount = shareCount ?: throw Util.missingProperty("shareCount", "shareCount", reader)
    )
  }

  /**
   * Non-null only; nullable values need a nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: ActivityInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in declaration order, and every one always appears.
    writer.beginObject()
    writer.name("visitCount")
    longAdapter.toJson(writer, value.visitCount)
    writer.name("playCount")
    longAdapter.toJson(writer, value.playCount)
    writer.name("likeCount")
    longAdapter.toJson(writer, value.likeCount)
    writer.name("shareCount")
    longAdapter.toJson(writer, value.shareCount)
    writer.endObject()
  }
}
