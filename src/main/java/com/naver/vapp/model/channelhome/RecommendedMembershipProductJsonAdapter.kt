package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes RecommendedMembershipProduct; absent keys use the data class defaults,
 * including the coverImgColor default.
 */
public class RecommendedMembershipProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendedMembershipProduct>() {
  /**
   * The position of each name here is the branch index in fromJson and the bit it clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "name", "coverImg",
      "coverImgColor", "recommendedText")

  /**
   * One String adapter serves all five fields; the last argument names a field only for error
   * reporting.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "productId")

  @Volatile
  private var constructorRef: Constructor<RecommendedMembershipProduct>? = null

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RecommendedMembershipProduct").append(')') }

  public override fun fromJson(reader: JsonReader): RecommendedMembershipProduct {
    var productId: String? = null
    var name: String? = null
    var coverImg: String? = null
    var coverImgColor: String? = null
    var recommendedText: String? = null
    // Bits 0 through 4 track the five fields; a set bit means the default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader)
          // JSON null fails here; only an omitted key gets the empty default.
          if (productId == null) {
            throw Util.unexpectedNull("productId", "productId", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          coverImg = stringAdapter.fromJson(reader)
          if (coverImg == null) {
            throw Util.unexpectedNull("coverImg", "coverImg", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          coverImgColor = stringAdapter.fromJson(reader)
          if (coverImgColor == null) {
            throw Util.unexpectedNull("coverImgColor", "coverImgColor", reader)
          }
          // With only coverImgColor read the mask is -9, so the other four fields take defaults.
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          recommendedText = stringAdapter.fromJson(reader)
          if (recommendedText == null) {
            throw Util.unexpectedNull("recommendedText", "recommendedText", reader)
          }
          // Bit 4 is 0x10, the fifth field.
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Parameter types must match the constructor exactly: five Strings, the Int mask, then the
    // marker.
    val localConstructor: Constructor<RecommendedMembershipProduct> = this.constructorRef ?:
        RecommendedMembershipProduct::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        productId,
        name,
        coverImg,
        coverImgColor,
        recommendedText,
        mask0,
        null
    )
  }

  /**
   * Every field is always written, including values equal to their defaults.
   */
  public override fun toJson(writer: JsonWriter, `value`: RecommendedMembershipProduct?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("coverImg")
    stringAdapter.toJson(writer, value.coverImg)
    writer.name("coverImgColor")
    stringAdapter.toJson(writer, value.coverImgColor)
    writer.name("recommendedText")
    stringAdapter.toJson(writer, value.recommendedText)
    writer.endObject()
  }
}
