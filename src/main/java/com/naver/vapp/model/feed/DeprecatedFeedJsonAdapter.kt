package com.naver.vapp.model.feed

import com.naver.vapp.model.EventBanner
import com.naver.vapp.model.common.PageableCursor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DeprecatedFeedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeprecatedFeed>() {
  /**
   * Name indices here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentList", "eventBannerList", "pageableCursor", "vBanner")
  private val listOfContentAdapter: JsonAdapter<List<Content>> = moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(), "contentList")
  private val listOfEventBannerAdapter: JsonAdapter<List<EventBanner>> = moshi.adapter(Types.newParameterizedType(List::class.java, EventBanner::class.java), emptySet(), "eventBannerList")
  private val pageableCursorAdapter: JsonAdapter<PageableCursor> = moshi.adapter(PageableCursor::class.java, emptySet(), "pageableCursor")
  private val nullableEventBannerAdapter: JsonAdapter<EventBanner> = moshi.adapter(EventBanner::class.java, emptySet(), "vBanner")

  override fun toString(): String {
    return buildString(36) {
      append("GeneratedJsonAdapter(").append("DeprecatedFeed").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): DeprecatedFeed {
    var contentList: List<Content>? = null
    var eventBannerList: List<EventBanner>? = null
    var pageableCursor: PageableCursor? = null
    var vBanner: EventBanner? = null
    // Tracks whether vBanner appeared at all, since null alone cannot tell an absent key from an
    // explicit JSON null.
    var isArgVBannerSet = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; the last one wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a non-null list fails fast, while an absent key keeps the class
        // default.
        0 -> contentList = listOfContentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contentList", "contentList", reader)
        1 -> eventBannerList = listOfEventBannerAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("eventBannerList", "eventBannerList", reader)
        2 -> pageableCursor = pageableCursorAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pageableCursor", "pageableCursor", reader)
        3 -> {
          // An explicit null is accepted and recorded, unlike the three non-null fields.
          vBanner = nullableEventBannerAdapter.fromJson(reader)// actual value or null
          isArgVBannerSet = 1
        }
      }
    }
    reader.endObject()
    // Fields absent from the JSON keep the defaults set by DeprecatedFeed's no-arg constructor,
    // e.g. an empty content list.
    return DeprecatedFeed().apply {
      this.contentList = contentList ?: this.contentList
      this.eventBannerList = eventBannerList ?: this.eventBannerList
      this.pageableCursor = pageableCursor ?: this.pageableCursor
      // Overwrites the default only when the key was present, so a JSON null still clears it.
      this.vBanner = if (isArgVBannerSet == 0) this.vBanner else vBanner
    }
  }

  override fun toJson(writer: JsonWriter, value: DeprecatedFeed?) {
    // Null feeds are rejected; use nullSafe() to write null.
    val nonNullValue = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("contentList")
    listOfContentAdapter.toJson(writer, nonNullValue.contentList)
    writer.name("eventBannerList")
    listOfEventBannerAdapter.toJson(writer, nonNullValue.eventBannerList)
    writer.name("pageableCursor")
    pageableCursorAdapter.toJson(writer, nonNullValue.pageableCursor)
    writer.name("vBanner")
    nullableEventBannerAdapter.toJson(writer, nonNullValue.vBanner)
    writer.endObject()
  }
}
