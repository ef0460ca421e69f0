package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for RentPurchasable; each missing key falls back to its declared default, false or
 * 0, through the defaults constructor.
 */
public class RentPurchasableJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentPurchasable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchasable", "rightPeriod")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "purchasable")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rightPeriod")

  /**
   * Kept after the first reflective lookup so later reads skip getDeclaredConstructor; volatile
   * makes the stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<RentPurchasable>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RentPurchasable").append(')') }

  public override fun fromJson(reader: JsonReader): RentPurchasable {
    // These initial values never reach the object unless the key was read, because the mask sends
    // any unread parameter to its declared default.
    var purchasable: Boolean? = false
    var rightPeriod: Int? = 0
    // Bit 0 stands for purchasable and bit 1 for rightPeriod. A set bit means "use the default",
    // so {} keeps -1 and both defaults apply, while {"rightPeriod":3} leaves ...fffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null fails here instead of falling back to the default false.
          purchasable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchasable", "purchasable",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          rightPeriod = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightPeriod", "rightPeriod",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        RentPurchasable::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        purchasable,
        rightPeriod,
        mask0,
        null
    )
  }

  /**
   * Always writes both keys, so defaulted values are written out explicitly.
   */
  public override fun toJson(writer: JsonWriter, value: RentPurchasable?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchasable")
    booleanAdapter.toJson(writer, value.purchasable)
    writer.name("rightPeriod")
    intAdapter.toJson(writer, value.rightPeriod)
    writer.endObject()
  }
}
