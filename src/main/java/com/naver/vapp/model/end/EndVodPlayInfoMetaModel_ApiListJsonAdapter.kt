package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes EndVodPlayInfoMetaModel.ApiList; a missing name uses the constructor default,
 * while an explicit null name is an error.
 */
class EndVodPlayInfoMetaModel_ApiListJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndVodPlayInfoMetaModel.ApiList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "source")

  @Volatile
  private var constructorRef: Constructor<EndVodPlayInfoMetaModel.ApiList>? = null

  override fun toString(): String {
    return StringBuilder(53)
        .append("GeneratedJsonAdapter(").append("EndVodPlayInfoMetaModel.ApiList").append(')')
        .toString()
  }


  override fun fromJson(reader: JsonReader): EndVodPlayInfoMetaModel.ApiList {
    var name: String? = null
    var source: String? = null
    // All bits set means every parameter uses its default; bit 0 is cleared only when name is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Absent or null source passes null and leaves the mask unchanged.
        1 -> source = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The last two parameters are the presence mask and the default-constructor marker, which the
    // call below fills with mask0 and null.
    val localConstructor = constructorRef ?: EndVodPlayInfoMetaModel.ApiList::class.java
        .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        name,
        source,
        mask0,
        null
    )
  }


  override fun toJson(writer: JsonWriter, value: EndVodPlayInfoMetaModel.ApiList?) {
    if (value == null) {
      // Writing null needs a nullSafe wrapper around this adapter.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)

    writer.endObject()
  }
}
