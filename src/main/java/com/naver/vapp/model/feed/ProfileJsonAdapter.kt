package com.naver.vapp.model.feed

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Profile; the four option indices map to bits 0 to 3 of the defaults mask.
 */
class ProfileJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Profile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("birthday", "officialName",
      "profileImageUrl", "scheduleId")

  /**
   * One String adapter serves all four properties; the "birthday" name only labels it.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "birthday")

  @Volatile
  private var constructorRef: Constructor<Profile>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Profile)"

  override fun fromJson(reader: JsonReader): Profile {
    var birthday: String? = null
    var officialName: String? = null
    var profileImageUrl: String? = null
    var scheduleId: String? = null
    // Each property read clears its bit; bits still set make the constructor use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails instead of becoming the empty-string default; only an
          // absent key gets the default.
          birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday", "birthday", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          officialName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("officialName",
              "officialName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          profileImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileImageUrl",
              "profileImageUrl", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          scheduleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleId", "scheduleId",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor = constructorRef
    val result: Profile
    if (localConstructor == null) {
      // Four String parameters, then the mask and the marker; this must change if Profile's
      // properties are reordered or retyped.
      val constructorRef = Profile::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      result = constructorRef
        .newInstance(birthday, officialName, profileImageUrl, scheduleId, mask0, null)
    } else {
      result = localConstructor.newInstance(birthday, officialName, profileImageUrl, scheduleId,
          mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: Profile?) {
    // Non-null adapter; callers must wrap it in nullSafe() for nullable values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("birthday")
    stringAdapter.toJson(writer, value.birthday)
    writer.name("officialName")
    stringAdapter.toJson(writer, value.officialName)
    writer.name("profileImageUrl")
    stringAdapter.toJson(writer, value.profileImageUrl)
    writer.name("scheduleId")
    stringAdapter.toJson(writer, value.scheduleId)
    writer.endObject()
  }
}
