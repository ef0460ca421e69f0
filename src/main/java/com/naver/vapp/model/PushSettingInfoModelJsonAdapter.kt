package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushSettingInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushSettingInfoModel>() {
  /**
   * Names are in alphabetical order, not declaration order; index i in fromJson maps to the i-th
   * name here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("celebCommentYn", "celebInfoYn",
      "celebPostYn", "chatCelebYn", "fanshipBenefitYn", "pushYn")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "celebCommentYn")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PushSettingInfoModel").append(')') }

  /**
   * Each flag stays null until its key is read, so absence can be told apart from an explicit
   * false.
   */
  override fun fromJson(reader: JsonReader): PushSettingInfoModel {
    var celebCommentYn: Boolean? = null

    var celebInfoYn: Boolean? = null

    var celebPostYn: Boolean? = null

    var chatCelebYn: Boolean? = null

    var fanshipBenefitYn: Boolean? = null

    var pushYn: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected even though absence is allowed.
        0 -> celebCommentYn = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("celebCommentYn", "celebCommentYn", reader)

        1 -> celebInfoYn = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("celebInfoYn", "celebInfoYn", reader)

        2 -> celebPostYn = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("celebPostYn", "celebPostYn", reader)

        3 -> chatCelebYn = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chatCelebYn", "chatCelebYn", reader)

        4 -> fanshipBenefitYn = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fanshipBenefitYn", "fanshipBenefitYn", reader)

        5 -> pushYn = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pushYn", "pushYn", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built with its true defaults and only overwritten where a key was present:
    // {"pushYn":false} gives pushYn false and the other five true.
    return PushSettingInfoModel().apply {
      this.celebCommentYn = celebCommentYn ?: this.celebCommentYn
      this.celebInfoYn = celebInfoYn ?: this.celebInfoYn
      this.celebPostYn = celebPostYn ?: this.celebPostYn
      this.chatCelebYn = chatCelebYn ?: this.chatCelebYn
      this.fanshipBenefitYn = fanshipBenefitYn ?: this.fanshipBenefitYn
      this.pushYn = pushYn ?: this.pushYn
    }
  }

  /**
   * All six flags are always written, so round-tripping turns defaulted flags into explicit
   * values.
   */
  override fun toJson(writer: JsonWriter, value: PushSettingInfoModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("celebCommentYn")
    booleanAdapter.toJson(writer, value.celebCommentYn)
    writer.name("celebInfoYn")
    booleanAdapter.toJson(writer, value.celebInfoYn)
    writer.name("celebPostYn")
    booleanAdapter.toJson(writer, value.celebPostYn)
    writer.name("chatCelebYn")
    booleanAdapter.toJson(writer, value.chatCelebYn)
    writer.name("fanshipBenefitYn")
    booleanAdapter.toJson(writer, value.fanshipBenefitYn)
    writer.name("pushYn")
    booleanAdapter.toJson(writer, value.pushYn)
    writer.endObject()
  }
}
