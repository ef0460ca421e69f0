package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Reads and writes ChatNoticeBody as a JSON object whose single key is "notice". Keys it does not
 * recognize are skipped on read.
 */
class ChatNoticeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ChatNoticeBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notice")

  private val nullableChatNoticeAdapter: JsonAdapter<ChatNotice> = moshi.adapter(ChatNotice::class.java,
      emptySet(), "notice")

  @Volatile
  private var constructorRef: Constructor<ChatNoticeBody>? = null

  override fun toString(): String {
    return StringBuilder(36)
        .append("GeneratedJsonAdapter(")
        .append("ChatNoticeBody")
        .append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): ChatNoticeBody {
    reader.beginObject()
    var notice: ChatNotice? = null
    // Every bit starts set, meaning "use the default". Bit 0 is cleared once "notice" is read, so
    // an absent key leaves notice at its declared default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          notice = nullableChatNoticeAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0 only. A JSON null still clears it, so an explicit null
          // overrides the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Defaults constructor: properties whose mask bit is still set take their default value
    val localConstructor: Constructor<ChatNoticeBody>? = this.constructorRef
        ?: ChatNoticeBody::class.java.getDeclaredConstructor(ChatNotice::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The trailing null fills the marker parameter that only the synthetic defaults constructor
    // takes.
    return localConstructor!!.newInstance(notice, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ChatNoticeBody?) {
    // A null value throws here rather than writing JSON null.
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("notice")
    nullableChatNoticeAdapter.toJson(writer, value!!.notice)
    writer.endObject()
  }
}
