package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ProfileEditModel; a missing key keeps its empty-string default.
 */
public class ProfileEditModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileEditModel>() {
  /**
   * selectName returns 0 for nickname and 1 for profileImageUrl, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nickname", "profileImageUrl")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "nickname")

  @Volatile
  private var constructorRef: Constructor<ProfileEditModel>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProfileEditModel").append(')') }

  public override fun fromJson(reader: JsonReader): ProfileEditModel {
    var nickname: String? = null
    var profileImageUrl: String? = null
    // -1 sets every bit, so each field defaults until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nickname = stringAdapter.fromJson(reader)
          // A JSON null throws instead of falling back to the empty default.
          if (nickname == null) {
            throw Util.unexpectedNull("nickname", "nickname", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          profileImageUrl = stringAdapter.fromJson(reader)
          if (profileImageUrl == null) {
            throw Util.unexpectedNull("profileImageUrl", "profileImageUrl", reader)
          }
          // Clears bit 1; reading both keys leaves mask -4 and no defaults are applied.
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Cached after the first lookup; concurrent callers may each look it up, which only repeats
    // the same reflection.
    val localConstructor: Constructor<ProfileEditModel> = this.constructorRef ?:
        ProfileEditModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask and null marker complete the synthetic constructor's argument list.
    return localConstructor.newInstance(
        nickname,
        profileImageUrl,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ProfileEditModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nickname")
    stringAdapter.toJson(writer, value.nickname)
    writer.name("profileImageUrl")
    stringAdapter.toJson(writer, value.profileImageUrl)
    writer.endObject()
  }
}
