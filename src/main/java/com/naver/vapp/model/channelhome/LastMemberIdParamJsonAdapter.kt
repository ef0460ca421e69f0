package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * memberId has no default, so the key must be present and non-null. That is why this adapter calls
 * the primary constructor directly with no mask.
 */
class LastMemberIdParamJsonAdapter(moshi: Moshi) : JsonAdapter<LastMemberIdParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  override fun toString(): String {
    return StringBuilder(39)
        .append("GeneratedJsonAdapter(")
        .append("LastMemberIdParam")
        .append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): LastMemberIdParam {
    reader.beginObject()
    var memberId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          memberId = stringAdapter.fromJson(reader)
          // An explicit JSON null is reported as an unexpected null.
          if (memberId == null) {
            throw Util.unexpectedNull("memberId", "memberId", reader)
          }
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported as a missing property.
    if (memberId == null) {
      throw Util.missingProperty("memberId", "memberId", reader)
    }
    return LastMemberIdParam(memberId)
  }

  override fun toJson(writer: JsonWriter, value: LastMemberIdParam?) {
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value!!.memberId)
    writer.endObject()
  }
}
