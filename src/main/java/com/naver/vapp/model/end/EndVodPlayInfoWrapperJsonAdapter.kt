package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see [EndVodPlayInfoWrapper]
 * @see [EndVodPlayInfoModel]
 */
class EndVodPlayInfoWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<EndVodPlayInfoWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("playInfo")
  private val endVodPlayInfoModelAdapter: JsonAdapter<EndVodPlayInfoModel> =
    moshi.adapter(EndVodPlayInfoModel::class.java, emptySet(), "playInfo")

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("EndVodPlayInfoWrapper").append(')')
  }

  override fun fromJson(reader: JsonReader): EndVodPlayInfoWrapper {
    var playInfo: EndVodPlayInfoModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 matches the position of "playInfo" in options; reordering the names would change
        // this mapping.
        0 ->
          playInfo = endVodPlayInfoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playInfo", "playInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped so extra server fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing playInfo key throws here, while an explicit JSON null already threw when it was
    // read.
    return EndVodPlayInfoWrapper(
      playInfo = playInfo ?: throw Util.missingProperty("playInfo", "playInfo", reader)
    )
  }
  override fun toJson(writer: JsonWriter, value: EndVodPlayInfoWrapper?) {
    // Nulls are rejected rather than written; nullSafe() is needed to emit JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playInfo")
    endVodPlayInfoModelAdapter.toJson(writer, value.playInfo)
    writer.endObject()
  }
}
