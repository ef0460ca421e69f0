package com.naver.vapp.model

import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class VideoListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoListModel>() {
  /**
   * Option indices 0 and 1 map to the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoList", "firstVideo")

  private val nullableListOfVideoModelAdapter: JsonAdapter<List<VideoModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoModel::class.java),
      emptySet(), "videoList")

  private val nullableVideoModelAdapter: JsonAdapter<VideoModel?> =
      moshi.adapter(VideoModel::class.java, emptySet(), "firstVideo")

  @Volatile
  private var constructorRef: Constructor<VideoListModel>? = null

  override fun toString(): String {
    return buildString(36) {
        append("GeneratedJsonAdapter(").append("VideoListModel").append(')') }
  }

  override fun fromJson(reader: JsonReader): VideoListModel {
    var videoList: List<VideoModel>? = null
    var firstVideo: VideoModel? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            videoList = nullableListOfVideoModelAdapter.fromJson(reader)
            // Bit 0 is cleared only for videoList because firstVideo has no default. Its bit stays
            // set, but the constructor ignores it.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            // No mask change is needed here. If firstVideo is missing it is passed as null, which
            // its nullable type permits.
            firstVideo = nullableVideoModelAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is cached in a volatile field; a concurrent first lookup only repeats the
    // reflection.
    val constructorRef: Constructor<VideoListModel> = this.constructorRef ?:
        VideoListModel::class.java.getDeclaredConstructor(
        List::class.java,
        VideoModel::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 is either -1 or -2 here: -2 when videoList was present, so the parsed value is used
    // rather than the default.
    return constructorRef.newInstance(
        videoList,
        firstVideo,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoListModel?) {
    // Null roots are rejected; use nullSafe() to permit them.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoList")
    nullableListOfVideoModelAdapter.toJson(writer, value_.videoList)
    writer.name("firstVideo")
    nullableVideoModelAdapter.toJson(writer, value_.firstVideo)
    writer.endObject()
  }
}
