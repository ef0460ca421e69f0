package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveEndJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveEnd>() {
  /**
   * Keys are alphabetical, so index 1 is videoSeq and 2 is watchedCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("likeCount", "videoSeq",
      "watchedCount")

  /**
   * One Long adapter serves all three fields; the name argument only labels errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "likeCount")

  override fun toString(): String = "GeneratedJsonAdapter(LiveEnd)"

  override fun fromJson(reader: JsonReader): LiveEnd {
    return reader.run {
      beginObject()
      var likeCount: Long? = null
      var videoSeq: Long? = null
      var watchedCount: Long? = null
      while (hasNext()) {
        when (selectName(options)) {
          0 -> likeCount = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("likeCount",
              "likeCount", this)
          // A JSON null throws; an absent key leaves the default of 0.
          1 -> videoSeq = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("videoSeq",
              "videoSeq", this)
          2 -> watchedCount = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("watchedCount",
              "watchedCount", this)
          -1 -> {
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // Only the keys that were present override the zero defaults.
      LiveEnd().apply {
        this.likeCount = likeCount ?: this.likeCount
        this.videoSeq = videoSeq ?: this.videoSeq
        this.watchedCount = watchedCount ?: this.watchedCount
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: LiveEnd?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.run {
      beginObject()
      name("likeCount")
      longAdapter.toJson(this, value.likeCount)
      name("videoSeq")
      longAdapter.toJson(this, value.videoSeq)
      name("watchedCount")
      longAdapter.toJson(this, value.watchedCount)
      endObject()
    }
  }
}
