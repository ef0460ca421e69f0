package com.naver.vapp.model.vfan.comment

import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.share.BlindType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("unused")
class ParentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ParentData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "postId", "board",
      "commentId", "scheduleId", "commentWritable", "timeUsing", "blindType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableBoardAdapter: JsonAdapter<Board?> = moshi.adapter(Board::class.java,
      emptySet(), "board")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "commentWritable")

  private val nullableBlindTypeAdapter: JsonAdapter<BlindType?> = moshi.adapter(BlindType::class.java,
      emptySet(), "blindType")

  @Volatile
  private var constructorRef: Constructor<ParentData>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ParentData").append(')')
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ParentData {
    reader.beginObject()
    var title: String? = null
    var postId: String? = null
    var board: Board? = null
    var commentId: String? = null
    var scheduleId: String? = null
    // These placeholders only fill the slot; when the key is absent the mask bit stays set and the
    // declared default wins, so timeUsing still ends up true.
    var commentWritable: Boolean? = false
    var timeUsing: Boolean? = false
    var blindType: BlindType? = null
    // All bits start set; each key read clears its bit, and set bits tell the synthetic
    // constructor to use that parameter's Kotlin default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null String fails here rather than falling back to the
          // default.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", 
              "title", reader)
          // Bit 0 (value 1) maps to title, the first constructor parameter; bit order must match
          // parameter order.
          mask = mask and 1.inv()
        }
        1 -> {
          postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", 
              "postId", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          // Board accepts null, so an explicit null is stored and its bit is cleared, which is the
          // same result as the null default.
          board = nullableBoardAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          commentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId", 
              "commentId", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          scheduleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleId", 
              "scheduleId", reader)
          mask = mask and 16.inv()
        }
        5 -> {
          commentWritable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "commentWritable", "commentWritable", reader)
          mask = mask and 32.inv()
        }
        6 -> {
          timeUsing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeUsing", 
              "timeUsing", reader)
          mask = mask and 64.inv()
        }
        7 -> {
          blindType = nullableBlindTypeAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic default-argument constructor is looked up once and cached; a race only repeats
    // the lookup.
    val localConstructor: Constructor<ParentData> = this.constructorRef ?:
        ParentData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Board::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, BlindType::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The trailing null fills the marker parameter that marks this as the synthetic constructor
    // call.
    return localConstructor.newInstance(title, postId, board, commentId, scheduleId, 
        commentWritable, timeUsing, blindType, mask, null)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ParentData?) {
    // Writing requires a value; callers wanting null output use nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every field is written, even defaults and nulls, so the output always has all eight keys.
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("postId")
    stringAdapter.toJson(writer, value.postId)
    writer.name("board")
    nullableBoardAdapter.toJson(writer, value.board)
    writer.name("commentId")
    stringAdapter.toJson(writer, value.commentId)
    writer.name("scheduleId")
    stringAdapter.toJson(writer, value.scheduleId)
    writer.name("commentWritable")
    booleanAdapter.toJson(writer, value.commentWritable)
    writer.name("timeUsing")
    booleanAdapter.toJson(writer, value.timeUsing)
    writer.name("blindType")
    nullableBlindTypeAdapter.toJson(writer, value.blindType)
    writer.endObject()
  }
}
