package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Moshi adapter for ChannelModel.Announce; reads only "url" and "notDisplayDays" and skips every
 * other name.
 */
class ChannelModel_AnnounceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelModel.Announce>() {
  /**
   * Option order fixes the indexes selectName returns: 0 is "url", 1 is "notDisplayDays".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "notDisplayDays")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "notDisplayDays")

  @Volatile
  private var constructorRef: Constructor<ChannelModel.Announce>? = null

  override fun toString(): String {
    val typeName = "ChannelModel.Announce"
    return StringBuilder(43).append("GeneratedJsonAdapter(").append(typeName).append(')').toString()
  }

  override fun fromJson(reader: JsonReader): ChannelModel.Announce {
    var notDisplayDays: Int

    return reader.run {
      beginObject()
      notDisplayDays = 0
      // All bits start set, meaning every parameter still needs its default; each field read
      // clears its bit.
      var mask0 = -1
      var url: String? = null
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            // A JSON null for url throws instead of falling back to the default.
            url = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("url", "url", this)
            // Clears bit 0, so the constructor keeps the parsed url.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            notDisplayDays = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("notDisplayDays",
                "notDisplayDays", this)
            // Clears bit 1; with both fields present the mask ends as -4.
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()

      // The synthetic defaults constructor takes the fields, an int mask and a marker; it is
      // looked up once and cached.
      val localConstructor: Constructor<ChannelModel.Announce>? = this@ChannelModel_AnnounceJsonAdapter.constructorRef
          ?: ChannelModel.Announce::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@ChannelModel_AnnounceJsonAdapter.constructorRef = it }
      // The notDisplayDays value passed is ignored when its mask bit is still set.
      val localInstance = localConstructor!!.newInstance(url, notDisplayDays,
          mask0, null)
      localInstance
    }
  }

  override fun toJson(writer: JsonWriter, value: ChannelModel.Announce?) {
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")

    writer.run {
      beginObject()
      name("url")
      stringAdapter.toJson(this, value!!.url)

      name("notDisplayDays")
      intAdapter.toJson(this, value.notDisplayDays)

      endObject()
    }
  }
}
