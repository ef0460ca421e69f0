package com.naver.vapp.model

import com.naver.vapp.model.common.RankingModel
import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * @see com.naver.vapp.model.Recent
 */
class RecentJsonAdapter(moshi: Moshi) : JsonAdapter<Recent>() {
  /**
   * Option indexes 0 to 5 map to the when branches and to mask bits 0 to 5; reordering one
   * requires reordering the others.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoList", "hotLiveList",
      "pickedVideoList", "eventBannerList", "videoRankingList", "channelRankingList")

  /**
   * One adapter serves videoList, hotLiveList and pickedVideoList since they share the element
   * type.
   */
  private val listOfVideoModelAdapter: JsonAdapter<List<VideoModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoModel::class.java),
      emptySet(), "videoList")

  private val listOfEventBannerAdapter: JsonAdapter<List<EventBanner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventBanner::class.java),
      emptySet(), "eventBannerList")

  private val listOfRankingModelOfVideoModelAdapter: JsonAdapter<List<RankingModel<VideoModel>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(RankingModel::class.java, VideoModel::class.java)), emptySet(),
      "videoRankingList")

  private val listOfRankingModelOfChannelModelAdapter: JsonAdapter<List<RankingModel<ChannelModel>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(RankingModel::class.java, ChannelModel::class.java)), emptySet(),
      "channelRankingList")

  @Volatile
  private var constructorRef: Constructor<Recent>? = null

  override fun fromJson(reader: JsonReader): Recent {
    // Nulls stand in for absent fields; the constructor replaces each one whose mask bit is still
    // set with an empty list.
    var videoList: List<VideoModel>? = null
    var hotLiveList: List<VideoModel>? = null
    var pickedVideoList: List<VideoModel>? = null
    var eventBannerList: List<EventBanner>? = null
    var videoRankingList: List<RankingModel<VideoModel>>? = null
    var channelRankingList: List<RankingModel<ChannelModel>>? = null
    // Bit n clear means field n was read; a JSON with only videoList and eventBannerList leaves
    // 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for a list throws instead of becoming the empty default.
          videoList = listOfVideoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "videoList", "videoList", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hotLiveList = listOfVideoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hotLiveList", "hotLiveList", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pickedVideoList = listOfVideoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "pickedVideoList", "pickedVideoList", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          eventBannerList = listOfEventBannerAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("eventBannerList", "eventBannerList", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          videoRankingList = listOfRankingModelOfVideoModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("videoRankingList", "videoRankingList", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          channelRankingList = listOfRankingModelOfChannelModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("channelRankingList", "channelRankingList", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Read once into a local so the @Volatile field is not read again between the check and the
    // use.
    val localConstructor: Constructor<Recent>? = constructorRef
    val constructorToUse = if (localConstructor == null) {
      @Suppress("UNCHECKED_CAST")
      val localCtor = Recent::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localCtor
      localCtor
    } else {
      localConstructor
    }
    // The mask tells the constructor which of these nulls to replace with defaults; the final null
    // fills the marker slot.
    return constructorToUse.newInstance(videoList, hotLiveList, pickedVideoList, eventBannerList,
        videoRankingList, channelRankingList, mask0, null)
  }

  /**
   * Every list is written, empty ones as [] rather than being omitted.
   */
  override fun toJson(writer: JsonWriter, value: Recent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoList")
    listOfVideoModelAdapter.toJson(writer, value.videoList)
    writer.name("hotLiveList")
    listOfVideoModelAdapter.toJson(writer, value.hotLiveList)
    writer.name("pickedVideoList")
    listOfVideoModelAdapter.toJson(writer, value.pickedVideoList)
    writer.name("eventBannerList")
    listOfEventBannerAdapter.toJson(writer, value.eventBannerList)
    writer.name("videoRankingList")
    listOfRankingModelOfVideoModelAdapter.toJson(writer, value.videoRankingList)
    writer.name("channelRankingList")
    listOfRankingModelOfChannelModelAdapter.toJson(writer, value.channelRankingList)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Recent")
        .append(')')
  }
}
