package com.naver.vapp.model.vfan.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [Root]를 위한 [JsonAdapter]입니다.
 */
public class RootJsonAdapter(moshi: Moshi) : JsonAdapter<Root>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "type")

  private val nullableRootDataAdapter: JsonAdapter<RootData?> = moshi.adapter(RootData::class.java, emptySet(), "data")

  private val nullableCommentDataTypeAdapter: JsonAdapter<CommentDataType?> = moshi.adapter(CommentDataType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<Root>? = null

  override public fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Root").append(')')
    }

  override public fun fromJson(reader: JsonReader): Root {
    reader.beginObject()
    var data: RootData? = null
    var type: CommentDataType? = null
    // Bit 0 tracks data and bit 1 tracks type; both start set, meaning missing.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for data still clears bit 0, so the constructor receives null instead
          // of the default.
          data = nullableRootDataAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableCommentDataTypeAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 누락된 속성은 마스크를 통해 기본값 생성자로 채워집니다.
    val localConstructor: Constructor<Root> = this.constructorRef ?: Root::class.java.getDeclaredConstructor(
        RootData::class.java, CommentDataType::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The final null fills the default-constructor marker parameter and is never read as a value.
    return localConstructor.newInstance(
      data,
      type,
      mask,
      null
    )
  }

  /**
   * A null Root is rejected here; nullable values must go through nullSafe().
   */
  override public fun toJson(writer: JsonWriter, value: Root?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableRootDataAdapter.toJson(writer, value.data)
    writer.name("type")
    nullableCommentDataTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
