package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes NoticePost; both lists are non-null, and any key absent from the JSON falls
 * back to the constructor default.
 */
public class NoticePostJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NoticePost>() {
  /**
   * Option order fixes the indexes selectName returns: 0 is appliedCompletedEventPosts, 1 is
   * noticePosts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appliedCompletedEventPosts",
      "noticePosts")

  private val listOfCompletedEventAdapter: JsonAdapter<List<CompletedEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompletedEvent::class.java),
      emptySet(), "appliedCompletedEventPosts")

  private val listOfNoticeAdapter: JsonAdapter<List<Notice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Notice::class.java), emptySet(),
      "noticePosts")

  @Volatile
  private var constructorRef: Constructor<NoticePost>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("NoticePost").append(')') }

  public override fun fromJson(reader: JsonReader): NoticePost {
    var appliedCompletedEventPosts: List<CompletedEvent>? = null
    var noticePosts: List<Notice>? = null
    // All bits start set, meaning every parameter uses its default; each key read clears its bit
    // so the passed value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appliedCompletedEventPosts = listOfCompletedEventAdapter.fromJson(reader)
          // An explicit JSON null is rejected rather than replaced by the default, which only an
          // absent key gets.
          if (appliedCompletedEventPosts == null) {
            throw Util.unexpectedNull("appliedCompletedEventPosts",
                "appliedCompletedEventPosts", reader)
          }
          // Clears bit 0; after reading only noticePosts the mask is -2 with bit 1 still set.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          noticePosts = listOfNoticeAdapter.fromJson(reader)
          if (noticePosts == null) {
            throw Util.unexpectedNull("noticePosts", "noticePosts", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Looked up once and cached; the extra Int and marker parameters select the synthetic defaults
    // constructor.
    val localConstructor: Constructor<NoticePost> = this.constructorRef ?:
        NoticePost::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker slot; the mask tells the constructor which arguments to
    // ignore.
    return localConstructor.newInstance(
        appliedCompletedEventPosts,
        noticePosts,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: NoticePost?) {
    // Nullable values must be handled by wrapping with nullSafe(), not here.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appliedCompletedEventPosts")
    listOfCompletedEventAdapter.toJson(writer, value.appliedCompletedEventPosts)
    writer.name("noticePosts")
    listOfNoticeAdapter.toJson(writer, value.noticePosts)
    writer.endObject()
  }
}
