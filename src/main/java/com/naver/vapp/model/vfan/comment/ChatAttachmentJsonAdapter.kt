package com.naver.vapp.model.vfan.comment

import com.naver.vapp.model.profile.Member
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAttachment>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "attachmentId", "attachmentInfo", "writer", "createdAt")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "attachmentId")

  private val attachmentInfoAdapter: JsonAdapter<AttachmentInfo> =
      moshi.adapter(AttachmentInfo::class.java, emptySet(), "attachmentInfo")

  private val nullableMemberAdapter: JsonAdapter<Member?> =
      moshi.adapter(Member::class.java, emptySet(), "writer")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "createdAt")

  override fun toString(): String {
    return "GeneratedJsonAdapter(ChatAttachment)"
  }

  override fun fromJson(reader: JsonReader): ChatAttachment {
    var attachmentId: String? = null
    var attachmentInfo: AttachmentInfo? = null
    var writer: Member? = null
    var createdAt: Long = 0L
    // A cleared bit marks a parameter that was read and must not take its default value
    var _mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attachmentId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("attachmentId", "attachmentId", reader)

        1 -> attachmentInfo = attachmentInfoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("attachmentInfo", "attachmentInfo", reader)

        2 -> {
          writer = nullableMemberAdapter.fromJson(reader)
          // Clears bit 2 (0xfffffffb) even when the JSON value is null, so an explicit null writer
          // is kept instead of the default.
          _mask = _mask and 0xfffffffb.toInt()
        }

        3 -> {
          createdAt = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
          // Clears bit 3 (0xfffffff7); an absent createdAt leaves the bit set and the constructor
          // falls back to 0L.
          _mask = _mask and 0xfffffff7.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Looks up the synthetic default-argument constructor once and caches it; the trailing Int is
    // the mask and the marker parameter gets null.
    val constructor = this.constructorRef ?: ChatAttachment::class.java.getDeclaredConstructor(
        String::class.java,
        AttachmentInfo::class.java,
        Member::class.java,
        Long::class.java,
        Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }

    return constructor.newInstance(
        attachmentId ?: throw Util.missingProperty(
            "attachmentId",
            "attachmentId",
            reader
        ),
        attachmentInfo ?: throw Util.missingProperty(
            "attachmentInfo",
            "attachmentInfo",
            reader
        ),
        writer,
        createdAt,
        _mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatAttachment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("attachmentId")
    stringAdapter.toJson(writer, value.attachmentId)

    writer.name("attachmentInfo")
    attachmentInfoAdapter.toJson(writer, value.attachmentInfo)

    writer.name("writer")
    nullableMemberAdapter.toJson(writer, value.writer)

    writer.name("createdAt")
    longAdapter.toJson(writer, value.createdAt)

    writer.endObject()
  }

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChatAttachment>? = null
}
