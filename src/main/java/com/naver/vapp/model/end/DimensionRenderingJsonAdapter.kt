package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DimensionRenderingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DimensionRendering>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sphericalVideoV1")

  private val nullableSphericalVideoAdapter: JsonAdapter<SphericalVideo?> =
      moshi.adapter(SphericalVideo::class.java, emptySet(),"sphericalVideoV1")

  /**
   * Volatile so a constructor cached by one thread is seen by others. Two threads racing only look
   * it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<DimensionRendering>? = null

  override fun fromJson(reader: JsonReader): DimensionRendering {
    reader.beginObject()
    var sphericalVideoV1: SphericalVideo? = null
    // Each set bit tells the synthetic constructor to apply that parameter's default. Bit 0 is
    // sphericalVideoV1.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // sphericalVideoV1
          sphericalVideoV1 = nullableSphericalVideoAdapter.fromJson(reader)
          // Clearing the bit keeps the value read, even an explicit JSON null, instead of the
          // default.
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Defaults are applied by the synthetic constructor for every bit still set in the mask.
    val localConstructor: Constructor<DimensionRendering> = this.constructorRef
        ?: DimensionRendering::class.java.getDeclaredConstructor(SphericalVideo::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker parameter that only marks the synthetic
    // signature.
    return localConstructor.newInstance(
      sphericalVideoV1,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: DimensionRendering?) {
    // Null must be handled by a nullSafe() wrapper. This adapter rejects it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sphericalVideoV1")
    nullableSphericalVideoAdapter.toJson(writer, value.sphericalVideoV1)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"DimensionRendering"})"
}
