package com.naver.vapp.model.vfan.env

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FilterLanguageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterLanguage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filterLanguages")

  /**
   * A null or missing list stays null and is not turned into an empty list; each element goes
   * through the AuthorLanguage adapter.
   */
  private val nullableListOfAuthorLanguageAdapter: JsonAdapter<List<AuthorLanguage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthorLanguage::class.java),
      emptySet(), "filterLanguages")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FilterLanguage").append(')') }

  override fun fromJson(reader: JsonReader): FilterLanguage {
    var filterLanguages: List<AuthorLanguage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Any element lacking languageLabel makes the whole list, and so this object, fail to
        // parse.
        0 -> filterLanguages = nullableListOfAuthorLanguageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no recognised fields still yields FilterLanguage(null).
    return FilterLanguage(
        filterLanguages = filterLanguages
    )
  }

  /**
   * Always writes filterLanguages, even as null.
   */
  override fun toJson(writer: JsonWriter, value: FilterLanguage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filterLanguages")
    nullableListOfAuthorLanguageAdapter.toJson(writer, value.filterLanguages)
    writer.endObject()
  }
}
