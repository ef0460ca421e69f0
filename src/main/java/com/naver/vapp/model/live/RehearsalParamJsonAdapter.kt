package com.naver.vapp.model.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("UNUSED_PARAMETER", "unused", "DEPRECATION")
public class RehearsalParamJsonAdapter(moshi: Moshi) : JsonAdapter<RehearsalParam>() {
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RehearsalParam").append(')')
    }

  /**
   * The option indexes match the branch numbers in fromJson, so their order must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelCode", "boardId",
      "title", "thumbnail", "preset", "screenOrientation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channelCode")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "boardId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "thumbnail")

  @Volatile
  private var constructorRef: Constructor<RehearsalParam>? = null

  public override fun fromJson(reader: JsonReader): RehearsalParam {
    // Starts with every bit set, so each defaulted parameter uses its default unless its key is
    // read.
    var mask0 = -1
    var channelCode: String? = null
    var boardId: Long? = null
    var title: String? = null
    var thumbnail: String? = null
    var preset: String? = null
    var screenOrientation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-null property fails at once instead of being taken as missing.
        0 -> channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode",
            "channelCode", reader)
        1 -> boardId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardId", "boardId",
            reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          // Clearing bit 3 (0xfffffff7) marks thumbnail, the fourth constructor parameter, as
          // present, so an explicit JSON null stays null rather than falling back to the default.
          // All other bits stay set, but only thumbnail has a default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> preset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preset", "preset",
            reader)
        5 -> screenOrientation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenOrientation",
            "screenOrientation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        RehearsalParam::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Required fields missing from the JSON fail here, after the whole object is read, naming the
    // property in the error.
    return localConstructor.newInstance(
        channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader),
        boardId ?: throw Util.missingProperty("boardId", "boardId", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        thumbnail,
        preset ?: throw Util.missingProperty("preset", "preset", reader),
        screenOrientation ?: throw Util.missingProperty("screenOrientation", "screenOrientation", reader),
        mask0,
        null
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value: RehearsalParam?) {
    // A null value is rejected; nullSafe() must wrap this adapter to write nulls.
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("channelCode")
    stringAdapter.toJson(writer, value!!.channelCode)
    writer.name("boardId")
    longAdapter.toJson(writer, value.boardId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    // thumbnail is always written, as JSON null when absent.
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value.thumbnail)
    writer.name("preset")
    stringAdapter.toJson(writer, value.preset)
    writer.name("screenOrientation")
    stringAdapter.toJson(writer, value.screenOrientation)
    writer.endObject()
  }
}
