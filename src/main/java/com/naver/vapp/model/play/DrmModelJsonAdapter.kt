package com.naver.vapp.model.play

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes DrmModel; keys outside the four known names are skipped on read.
 */
class DrmModelJsonAdapter(moshi: Moshi): JsonAdapter<DrmModel>() {

  /**
   * Index order here must match the when branches in fromJson: licenseUrl 0 through type 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("licenseUrl", "source",
      "sourceFrom", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "licenseUrl")

  @Volatile
  private var constructorRef: Constructor<DrmModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DrmModel)"

  override fun fromJson(reader: JsonReader): DrmModel {
    var licenseUrl: String? = null
    var source: String? = null
    var sourceFrom: String? = null
    var type: String? = null
    // A set bit tells the default constructor to use that parameter's default value
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default; only an absent
          // key gets the default.
          licenseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licenseUrl",
              "licenseUrl", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          sourceFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceFrom",
              "sourceFrom", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor is looked up once and cached; a race only repeats the
    // lookup.
    val localConstructor = constructorRef ?:
        DrmModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
    // Null locals for fields not read are ignored because their mask bits stay set.
    return localConstructor.newInstance(
        licenseUrl,
        source,
        sourceFrom,
        type,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: DrmModel?) {
    if (value == null) {
      // A null value is rejected here; nullable output needs nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four fields are always written, including empty strings.
    writer.beginObject()
    writer.name("licenseUrl")
    stringAdapter.toJson(writer, value.licenseUrl)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("sourceFrom")
    stringAdapter.toJson(writer, value.sourceFrom)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
