package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

/**
 * @see com.naver.vapp.model.RealLightStick
 */
class RealLightStickJsonAdapter(moshi: Moshi) : JsonAdapter<RealLightStick>() {
  /**
   * The index of each name here is the value selectName returns below, so the order must match the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enableAnd", "correctionMillis")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enableAnd")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "correctionMillis")

  @Volatile
  private var constructorRef: Constructor<RealLightStick>? = null

  override fun fromJson(reader: JsonReader): RealLightStick {
    // These placeholders are passed to the constructor even when absent; the mask bit tells it to
    // use the declared default instead.
    var enableAnd: Boolean? = false
    var correctionMillis: Long? = 0L
    // Each bit still set marks a parameter not found in the JSON; clearing bit 0 and bit 1 leaves
    // 0xfffffffc when both keys are present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed and ignored, so extra fields in the payload never fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present key with a JSON null throws rather than falling back to the default.
          enableAnd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableAnd",
              "enableAnd", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          correctionMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "correctionMillis", "correctionMillis", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // The constructor lookup is reflective and costly, so it is cached; a race only repeats the
    // lookup and stores an equivalent value.
    val localConstructor: Constructor<RealLightStick>? = constructorRef
    val constructorToUse = if (localConstructor == null) {
      @Suppress("UNCHECKED_CAST")
      val localCtor = RealLightStick::class.java.getDeclaredConstructor(Boolean::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localCtor
      localCtor
    } else {
      localConstructor
    }
    // The trailing null fills the marker slot, which exists only to make the signature distinct.
    return constructorToUse.newInstance(enableAnd, correctionMillis, mask0,
        null)
  }

  /**
   * Both fields are always written, including values equal to their defaults.
   */
  override fun toJson(writer: JsonWriter, value: RealLightStick?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enableAnd")
    booleanAdapter.toJson(writer, value.enableAnd)
    writer.name("correctionMillis")
    longAdapter.toJson(writer, value.correctionMillis)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("RealLightStick")
        .append(')')
  }
}
