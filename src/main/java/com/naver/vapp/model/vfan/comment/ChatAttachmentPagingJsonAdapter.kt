package com.naver.vapp.model.vfan.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatAttachmentPagingJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAttachmentPaging>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "previousParams", "nextParams")

  /**
   * One adapter serves both fields because they share the PagingParam type.
   */
  private val nullablePagingParamAdapter: JsonAdapter<ChatAttachmentPaging.PagingParam?> =
      moshi.adapter(ChatAttachmentPaging.PagingParam::class.java, emptySet(), "previousParams")

  override fun toString(): String {
    return "GeneratedJsonAdapter(ChatAttachmentPaging)"
  }

  override fun fromJson(reader: JsonReader): ChatAttachmentPaging {
    var previousParams: ChatAttachmentPaging.PagingParam? = null
    var nextParams: ChatAttachmentPaging.PagingParam? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or missing previousParams stays null; no field here is required, so parsing never
        // fails for absent keys.
        0 -> previousParams = nullablePagingParamAdapter.fromJson(reader)
        1 -> nextParams = nullablePagingParamAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All parameters are nullable with no defaults, so the plain constructor is used and no mask
    // is needed.
    return ChatAttachmentPaging(previousParams, nextParams)
  }

  override fun toJson(writer: JsonWriter, value: ChatAttachmentPaging?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("previousParams")
    // Null params are written as JSON null rather than omitted.
    nullablePagingParamAdapter.toJson(writer, value.previousParams)

    writer.name("nextParams")
    nullablePagingParamAdapter.toJson(writer, value.nextParams)

    writer.endObject()
  }
}
