package com.naver.vapp.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReadNotiParamJsonAdapter(moshi: Moshi) : JsonAdapter<ReadNotiParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("read")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "read")

  @Volatile
  private var constructorRef: Constructor<ReadNotiParam>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReadNotiParam)"

  override fun fromJson(reader: JsonReader): ReadNotiParam {
    // This false is only a placeholder; when "read" is missing, mask bit 0 stays set and the
    // constructor substitutes true.
    var read: Boolean? = false
    reader.beginObject()
    // Bit set for each property that was not read, so its default value is used
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected instead of taking the default.
          read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read",
              reader)
          // Clearing bit 0 tells the synthetic constructor that "read" came from JSON; an explicit
          // false is then kept.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Cached reflective constructor taking (Boolean, Int mask, marker), resolved on first parse
    // only.
    val localConstructor: Constructor<ReadNotiParam> = this.constructorRef
        ?: ReadNotiParam::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    return localConstructor.newInstance(
        read,
        mask0,
        null
    )
  }

  /**
   * Always writes "read", even when it equals the default.
   */
  override fun toJson(writer: JsonWriter, value: ReadNotiParam?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("read")
    booleanAdapter.toJson(writer, value.read)
    writer.endObject()
  }
}
