package com.naver.vapp.model.gfp

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GfpAdParamJsonAdapter constructor(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<GfpAdParam>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("pt", "ot", "v_theme",
      "v_media", "calp", "cc")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "pt")

  @Volatile
  private var constructorRef: Constructor<GfpAdParam>? = null

  override fun toString(): kotlin.String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GfpAdParam").append(')') }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): GfpAdParam {
    // Each bit of mask0 stands for one constructor parameter; a set bit tells the
    // default-arguments constructor to use that parameter's default, so starting at -1 means all
    // defaults.
    var mask0 = -1
    reader.beginObject()
    var pt: kotlin.String? = null
    var ot: kotlin.String? = null
    var v_theme: kotlin.String? = null
    var v_media: kotlin.String? = null
    var calp: kotlin.String? = null
    var cc: kotlin.String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected rather than falling back to the default, because the
          // properties are non-null.
          pt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pt", "pt", reader)
          // Clearing bit 0 marks pt as read, so its parsed value is used instead of the default
          // empty string.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          ot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ot", "ot", reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          v_theme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v_theme",
              "v_theme", reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          v_media = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v_media",
              "v_media", reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          calp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calp", "calp", reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          cc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cc", "cc", reader)
          // Bit 5 for cc; if only pt and cc were read, mask0 ends as 0xFFFFFFDE and the other four
          // take defaults.
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
      }
    }
    reader.endObject()
    // Reflective construction through the synthetic default-arguments constructor
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    val localConstructor = this.constructorRef ?: GfpAdParam::class.java.getDeclaredConstructor(
        kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
        kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
        kotlin.Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching the looked-up constructor avoids repeating the reflective lookup on every parse;
        // concurrent first calls at worst look it up twice.
        this.constructorRef = it
    }
    // The trailing null fills the marker parameter; unread fields are passed as null and replaced
    // by defaults per mask0.
    return localConstructor.newInstance(
        pt,
        ot,
        v_theme,
        v_media,
        calp,
        cc,
        mask0,
        null
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: GfpAdParam?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pt")
    stringAdapter.toJson(writer, value_.pt)
    writer.name("ot")
    stringAdapter.toJson(writer, value_.ot)
    writer.name("v_theme")
    stringAdapter.toJson(writer, value_.v_theme)
    writer.name("v_media")
    stringAdapter.toJson(writer, value_.v_media)
    writer.name("calp")
    stringAdapter.toJson(writer, value_.calp)
    writer.name("cc")
    stringAdapter.toJson(writer, value_.cc)
    writer.endObject()
  }
}
