package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PackageProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PackageProduct>() {
  /**
   * The indices of these names are the cases matched in fromJson, so reordering or inserting a
   * name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("packageProductId", "name",
      "representVideoSeq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "packageProductId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "representVideoSeq")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PackageProduct").append(')') }

  /**
   * All three properties are required: a missing key throws missingProperty and an explicit JSON
   * null throws unexpectedNull. Unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): PackageProduct {
    var packageProductId: String? = null

    var name: String? = null

    var representVideoSeq: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> packageProductId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("packageProductId", "packageProductId", reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        // A JSON value that is not a whole number fitting a Long is rejected by the primitive
        // adapter rather than truncated.
        2 -> representVideoSeq = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("representVideoSeq", "representVideoSeq", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until the whole object is read, so a repeated key keeps its last value.
    return PackageProduct(
        packageProductId = packageProductId ?: throw Util.missingProperty("packageProductId",
            "packageProductId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        representVideoSeq = representVideoSeq ?: throw Util.missingProperty("representVideoSeq",
            "representVideoSeq", reader)
    )
  }

  /**
   * Writes every field in a fixed order; a null value must be handled by wrapping the adapter in
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PackageProduct?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packageProductId")
    stringAdapter.toJson(writer, value.packageProductId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("representVideoSeq")
    longAdapter.toJson(writer, value.representVideoSeq)
    writer.endObject()
  }
}
