package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType",
        "RedundantSemicolon", "UnnecessaryOptInAnnotation", "UnnecessaryOptInAnnotation",
        "RedundantLabel")
public class ShoppingBannerJsonAdapter : JsonAdapter<ShoppingBanner> {
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  @Volatile
  private var constructorRef: Constructor<ShoppingBanner>? = null

  public constructor(moshi: Moshi): super() {
    this.options = JsonReader.Options.of("landingUrl", "thumbnail", "adCopy", "title",
        "currencyCode", "productPrice")
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "landingUrl")
  }

  override fun toString(): String {
    val result = StringBuilder(36)
    result.append("GeneratedJsonAdapter(").append("ShoppingBanner").append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): ShoppingBanner {
    // Each bit of the mask stands for one constructor parameter; a set bit tells the synthetic
    // constructor to use that parameter's Kotlin default. Starting at -1 means every field falls
    // back to its default until read.
    var mask__ = -1
    var landingUrl: String? = null
    var thumbnail: String? = null
    var adCopy: String? = null
    var title: String? = null
    var currencyCode: String? = null
    var productPrice: String? = null
    reader.beginObject();
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are dropped, so extra server fields never fail parsing.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected rather than replaced by the default; only an absent
          // key falls back to "".
          landingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("landingUrl",
              "landingUrl", reader)
          // Clearing bit 0 (0xfffffffe) marks landingUrl as supplied, so the constructor keeps the
          // parsed value instead of the default "".
          mask__ = mask__ and 0xfffffffe.toInt()
        }
        1 -> {
          thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail",
              reader)
          mask__ = mask__ and 0xfffffffd.toInt()
        }
        2 -> {
          adCopy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adCopy", "adCopy", reader)
          mask__ = mask__ and 0xfffffffb.toInt()
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask__ = mask__ and 0xfffffff7.toInt()
        }
        4 -> {
          currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode",
              "currencyCode", reader)
          mask__ = mask__ and 0xffffffef.toInt()
        }
        5 -> {
          productPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productPrice",
              "productPrice", reader)
          // After all six fields are read, the mask has its low six bits cleared, so no defaults
          // are applied.
          mask__ = mask__ and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // The synthetic default constructor takes the six strings, the mask and a marker argument. It
    // is looked up once and cached; concurrent first calls may both look it up, which is harmless.
    val constructorRef = this.constructorRef ?: ShoppingBanner::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The final null fills the marker parameter, whose value the constructor does not use.
    return constructorRef.newInstance(
        landingUrl,
        thumbnail,
        adCopy,
        title,
        currencyCode,
        productPrice,
        mask__,
        null
    )
  }

  /**
   * All six fields are always written, including empty strings.
   */
  override fun toJson(writer: JsonWriter, value: ShoppingBanner?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("landingUrl")
    stringAdapter.toJson(writer, value.landingUrl)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("adCopy")
    stringAdapter.toJson(writer, value.adCopy)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value.currencyCode)
    writer.name("productPrice")
    stringAdapter.toJson(writer, value.productPrice)
    writer.endObject()
  }
}
