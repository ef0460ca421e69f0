package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

/**
 * Moshi adapter for DeviceInfo; fields are set after the no-argument constructor, not through
 * constructor parameters.
 */
class DeviceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "name")

  /**
   * One nullable adapter serves both fields, so a JSON null is stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  override fun toString(): String {
    val typeName = "DeviceInfo"
    return StringBuilder(32).append("GeneratedJsonAdapter(").append(typeName).append(')').toString()
  }

  override fun fromJson(reader: JsonReader): DeviceInfo {
    var key: String? = null
    var name: String? = null

    return reader.run {
      beginObject()
      // These flags tell an absent key apart from an explicit null.
      var keySet = 0
      var nameSet = 0
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            key = nullableStringAdapter.fromJson(this)
            keySet = 1
          }
          1 -> {
            name = nullableStringAdapter.fromJson(this)
            nameSet = 1
          }
          -1 -> {
            skipName()
            skipValue()
          }
        }
      }
      endObject()

      DeviceInfo().also {
        // An absent key keeps the "" default; a present null overwrites it with null.
        it.key = if (keySet == 0) it.key else key
        it.name = if (nameSet == 0) it.name else name
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: DeviceInfo?) {
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")

    writer.run {
      beginObject()
      name("key")
      // A null field is written as a JSON null, not left out.
      nullableStringAdapter.toJson(this, value!!.key)

      name("name")
      nullableStringAdapter.toJson(this, value.name)

      endObject()
    }
  }
}
