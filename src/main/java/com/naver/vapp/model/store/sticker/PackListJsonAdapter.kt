package com.naver.vapp.model.store.sticker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PackListJsonAdapter(moshi: Moshi) : JsonAdapter<PackList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("packList")

  private val listOfPackListItemAdapter: JsonAdapter<List<PackListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PackListItem::class.java),
      emptySet(), "packList")

  override fun toString(): String = "GeneratedJsonAdapter(PackList)"

  override fun fromJson(reader: JsonReader): PackList {
    reader.beginObject()
    var packList: List<PackListItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null packList throws, unlike an absent one, which takes the default.
        0 -> packList = listOfPackListItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packList",
            "packList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are skipped along with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PackList(
        packList = packList ?: mutableListOf<PackListItem>())
  }

  override fun toJson(writer: JsonWriter, value: PackList?) {
    if (value == null) {
      // A null PackList cannot be written without nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packList")
    listOfPackListItemAdapter.toJson(writer, value.packList)
    writer.endObject()
  }
}
