package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreVideoWrapDataJsonAdapter(moshi: Moshi) : JsonAdapter<StoreVideoWrapData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videos")

  /**
   * The list is read as MutableList, which fits the declared List type.
   */
  @Suppress("DEPRECATION")
  private val mutableListOfStoreVideoAdapter: JsonAdapter<List<StoreVideo>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, StoreVideo::class.java),
      emptySet(), "videos")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StoreVideoWrapData").append(')')
      }

  override fun fromJson(reader: JsonReader): StoreVideoWrapData {
    reader.beginObject()
    var videos: List<StoreVideo>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 matches "videos" in options; if the key repeats, the last value wins.
        0 ->
            videos = mutableListOfStoreVideoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("videos", "videos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "videos" key throws here rather than defaulting to an empty list; an explicit null
    // already threw above.
    return StoreVideoWrapData(
        videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StoreVideoWrapData?) {
    // Null is rejected here; callers wanting null output wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videos")
    mutableListOfStoreVideoAdapter.toJson(writer, value.videos)
    writer.endObject()
  }
}
