package com.naver.vapp.model.play

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EncodingOptionModelJsonAdapter(moshi: Moshi): JsonAdapter<EncodingOptionModel>() {

  /**
   * Names map to indices 0 to 3 in this order; the when branches and mask bits depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "profile",
      "isEncodingComplete")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEncodingComplete")

  @Volatile
  private var constructorRef: Constructor<EncodingOptionModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EncodingOptionModel)"

  override fun fromJson(reader: JsonReader): EncodingOptionModel {
    // Held as a primitive false until read, since the constructor takes a primitive boolean; the
    // mask still decides whether the default applies.
    var isEncodingComplete: Boolean = false
    var id: String? = null
    var name: String? = null
    var profile: String? = null
    // A set bit tells the default constructor to use that parameter's default value
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null value for a present key throws rather than using the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          profile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
              "profile", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          isEncodingComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isEncodingComplete", "isEncodingComplete", reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Constructor parameters are the four fields, the mask, then a marker passed as null.
    val localConstructor = constructorRef ?:
        EncodingOptionModel::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
    return localConstructor.newInstance(
        id,
        name,
        profile,
        isEncodingComplete,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: EncodingOptionModel?) {
    // Writing null throws; wrap with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, so output always holds all four keys.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("profile")
    stringAdapter.toJson(writer, value.profile)
    writer.name("isEncodingComplete")
    booleanAdapter.toJson(writer, value.isEncodingComplete)
    writer.endObject()
  }
}
