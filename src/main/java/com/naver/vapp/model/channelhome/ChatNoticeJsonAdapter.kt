package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Maps ChatNotice to a JSON object with the single key "messageNo". The value is read and written
 * as a nullable boxed Long.
 */
class ChatNoticeJsonAdapter(moshi: Moshi) : JsonAdapter<ChatNotice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messageNo")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "messageNo")

  @Volatile
  private var constructorRef: Constructor<ChatNotice>? = null

  override fun toString(): String {
    return StringBuilder(32)
        .append("GeneratedJsonAdapter(")
        .append("ChatNotice")
        .append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): ChatNotice {
    reader.beginObject()
    var messageNo: Long? = null
    // All bits are set at the start. If "messageNo" is never seen, bit 0 stays set and the
    // constructor applies the property's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          messageNo = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, so null replaces the
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Defaults constructor: properties whose mask bit is still set take their default value
    val localConstructor: Constructor<ChatNotice>? = this.constructorRef
        ?: ChatNotice::class.java.getDeclaredConstructor(Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The arguments are the value, the mask, and then null for the marker parameter.
    return localConstructor!!.newInstance(messageNo, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ChatNotice?) {
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("messageNo")
    nullableLongAdapter.toJson(writer, value!!.messageNo)
    writer.endObject()
  }
}
