package com.naver.vapp.model.channelhome

import com.naver.vapp.model.vfan.post.Attachments
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * A null "postId" is rejected, but a missing one falls back to "". "attachments" may be null or
 * absent.
 */
class CompletedEventJsonAdapter(moshi: Moshi) : JsonAdapter<CompletedEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("postId", "attachments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postId")

  private val nullableAttachmentsAdapter: JsonAdapter<Attachments?> =
      moshi.adapter(Attachments::class.java, emptySet(), "attachments")

  @Volatile
  private var constructorRef: Constructor<CompletedEvent>? = null

  override fun toString(): String {
    return StringBuilder(36)
        .append("GeneratedJsonAdapter(")
        .append("CompletedEvent")
        .append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): CompletedEvent {
    reader.beginObject()
    var postId: String? = null
    var attachments: Attachments? = null
    // Bit 0 tracks "postId" and bit 1 tracks "attachments". A set bit tells the constructor to use
    // that property's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          postId = stringAdapter.fromJson(reader)
          // JSON null for the non-null String fails here, before the mask bit is cleared.
          if (postId == null) {
            throw Util.unexpectedNull("postId", "postId", reader)
          }

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          attachments = nullableAttachmentsAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1 only. For example, if only "attachments" is present, the mask
          // is -3 and postId gets its default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Defaults constructor: properties whose mask bit is still set take their default value
    val localConstructor: Constructor<CompletedEvent>? = this.constructorRef ?:
        CompletedEvent::class.java.getDeclaredConstructor(String::class.java, Attachments::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // postId may still be null here only when its bit is still set, in which case the constructor
    // ignores it and uses "".
    return localConstructor!!.newInstance(postId, attachments, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: CompletedEvent?) {
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("postId")
    stringAdapter.toJson(writer, value!!.postId)
    writer.name("attachments")
    nullableAttachmentsAdapter.toJson(writer, value.attachments)
    writer.endObject()
  }
}
