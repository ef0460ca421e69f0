package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdvertisementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Advertisement>() {
  /**
   * Index 0 is "brands"; unknown keys go to the -1 branch and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brands")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "brands")

  override fun toString(): String = "GeneratedJsonAdapter(Advertisement)"

  override fun fromJson(reader: JsonReader): Advertisement {
    return reader.run {
      beginObject()
      var brands: List<String>? = null
      while (hasNext()) {
        when (selectName(options)) {
          // An explicit JSON null is rejected; only an absent key falls back to the default.
          0 -> brands = listOfStringAdapter.fromJson(this) ?: throw
              Util.unexpectedNull("brands", "brands", this)
          -1 -> {
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // Mirrors the data class default, so an absent key gives an empty ArrayList.
      Advertisement(brands ?: ArrayList())
    }
  }

  override fun toJson(writer: JsonWriter, value: Advertisement?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.run {
      beginObject()
      name("brands")
      // The field is never null here, so "brands" is always written, even when empty.
      listOfStringAdapter.toJson(this, value.brands)
      endObject()
    }
  }
}
