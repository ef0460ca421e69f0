package com.naver.vapp.model.vfan.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("unused")
class ParentJsonAdapter(moshi: Moshi) : JsonAdapter<Parent>() {
  /**
   * selectName returns the index in this list, so the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "type")

  private val nullableParentDataAdapter: JsonAdapter<ParentData?> =
      moshi.adapter(ParentData::class.java, emptySet(), "data")

  private val nullableCommentDataTypeAdapter: JsonAdapter<CommentDataType?> =
      moshi.adapter(CommentDataType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<Parent>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Parent").append(')')
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Parent {
    reader.beginObject()
    var data: ParentData? = null
    var type: CommentDataType? = null
    // The mask starts all ones; clearing bit 0 for data and bit 1 for type marks those as
    // supplied, and the rest fall back to constructor defaults.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Both fields are nullable, so an explicit null is accepted and counts as supplied.
          data = nullableParentDataAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          type = nullableCommentDataTypeAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<Parent> = this.constructorRef ?:
        Parent::class.java.getDeclaredConstructor(ParentData::class.java, CommentDataType::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The mask lets omitted keys take their declared defaults instead of the null placeholders.
    return localConstructor.newInstance(data, type, mask, null)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Parent?) {
    // Serializing a null Parent throws; wrap the adapter to emit JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableParentDataAdapter.toJson(writer, value.data)
    writer.name("type")
    nullableCommentDataTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
