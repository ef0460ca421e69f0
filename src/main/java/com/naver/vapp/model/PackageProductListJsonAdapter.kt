package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PackageProductListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PackageProductList>() {
  /**
   * The single name is index 0, the only branch handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("packageProductList")

  /**
   * Elements are read through the PackageProduct adapter, so any element missing a required field
   * fails the whole list.
   */
  private val mutableListOfPackageProductAdapter: JsonAdapter<List<PackageProduct>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, PackageProduct::class.java),
      emptySet(), "packageProductList")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PackageProductList").append(')') }

  /**
   * An empty JSON array is accepted and yields an empty list; an absent key or null throws.
   */
  override fun fromJson(reader: JsonReader): PackageProductList {
    var packageProductList: List<PackageProduct>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> packageProductList = mutableListOfPackageProductAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("packageProductList", "packageProductList", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PackageProductList(
        packageProductList = packageProductList ?:
            throw Util.missingProperty("packageProductList", "packageProductList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PackageProductList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packageProductList")
    mutableListOfPackageProductAdapter.toJson(writer, value.packageProductList)
    writer.endObject()
  }
}
