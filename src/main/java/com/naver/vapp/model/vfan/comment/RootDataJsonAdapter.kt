package com.naver.vapp.model.vfan.comment

import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.share.BlindType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [RootData]를 위한 [JsonAdapter]입니다.
 */
public class RootDataJsonAdapter(moshi: Moshi) : JsonAdapter<RootData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "postId", "board", "contentType",
      "scheduleId", "commentWritable", "timeUsing", "blindType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableBoardAdapter: JsonAdapter<Board?> = moshi.adapter(Board::class.java, emptySet(), "board")

  private val rootContentTypeAdapter: JsonAdapter<RootContentType> = moshi.adapter(RootContentType::class.java, emptySet(), "contentType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "commentWritable")

  private val nullableBlindTypeAdapter: JsonAdapter<BlindType?> = moshi.adapter(BlindType::class.java, emptySet(), "blindType")

  @Volatile
  private var constructorRef: Constructor<RootData>? = null

  override public fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("RootData").append(')')
    }

  override public fun fromJson(reader: JsonReader): RootData {
    reader.beginObject()
    var title: String? = null
    var postId: String? = null
    var board: Board? = null
    var contentType: RootContentType? = null
    var scheduleId: String? = null
    // These primitive placeholders are ignored whenever their mask bit stays set, so false here
    // does not override timeUsing defaulting to true.
    var commentWritable = false
    var timeUsing = false
    var blindType: BlindType? = null
    // Each bit marks one property as still missing, bit 0 for title up to bit 7 for blindType; a
    // cleared bit means the parsed value is used instead of the default.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped so extra server fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Non-null fields reject an explicit JSON null with an error instead of falling back to
          // the default.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          // Clearing bit 0 gives 0xfffffffe; if only title and timeUsing arrive, the mask ends as
          // 0xffffffbe.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null for board or blindType is accepted and still clears the bit,
          // giving null rather than the default.
          board = nullableBoardAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          contentType = rootContentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "contentType", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          scheduleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleId", "scheduleId", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          commentWritable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentWritable", "commentWritable", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          timeUsing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeUsing", "timeUsing", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          blindType = nullableBlindTypeAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 누락된 속성은 마스크를 통해 기본값 생성자로 채워집니다.
    val localConstructor: Constructor<RootData> = this.constructorRef ?: RootData::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Board::class.java, RootContentType::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, BlindType::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing mask and null marker select the Kotlin default-argument constructor, which
    // fills every property whose bit is still set.
    return localConstructor.newInstance(
      title,
      postId,
      board,
      contentType,
      scheduleId,
      commentWritable,
      timeUsing,
      blindType,
      mask,
      null
    )
  }

  /**
   * Every property is written, including nulls passed to the nullable adapters, so output always
   * carries all eight keys.
   */
  override public fun toJson(writer: JsonWriter, value: RootData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("postId")
    stringAdapter.toJson(writer, value.postId)
    writer.name("board")
    nullableBoardAdapter.toJson(writer, value.board)
    writer.name("contentType")
    rootContentTypeAdapter.toJson(writer, value.contentType)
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
