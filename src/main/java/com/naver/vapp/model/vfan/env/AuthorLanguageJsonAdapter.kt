package com.naver.vapp.model.vfan.env

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorLanguageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthorLanguage>() {
  /**
   * Index order must match the when branches below: 0 is languageCode, 1 is languageLabel.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("languageCode", "languageLabel")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "languageCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "languageLabel")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AuthorLanguage").append(')') }

  override fun fromJson(reader: JsonReader): AuthorLanguage {
    var languageCode: String? = null
    var languageLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> languageCode = nullableStringAdapter.fromJson(reader)
        // An explicit null label fails here rather than being stored, so a null never reaches the
        // constructor.
        1 -> languageLabel = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("languageLabel", "languageLabel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are skipped with their values, so extra server fields never fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing label throws here; an absent languageCode stays null.
    return AuthorLanguage(
        languageCode = languageCode,
        languageLabel = languageLabel ?: throw Util.missingProperty("languageLabel",
            "languageLabel", reader)
    )
  }

  /**
   * Writes both names every time, including languageCode when it is null.
   */
  override fun toJson(writer: JsonWriter, value: AuthorLanguage?) {
    if (value == null) {
      // A null top-level value is rejected; wrap with nullSafe() to allow it.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("languageCode")
    nullableStringAdapter.toJson(writer, value.languageCode)
    writer.name("languageLabel")
    stringAdapter.toJson(writer, value.languageLabel)
    writer.endObject()
  }
}
