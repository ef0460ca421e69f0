package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for RelatedCoupon. Both keys are required, so this adapter calls the constructor
 * directly, with no mask and no reflection.
 */
public class RelatedCouponJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelatedCoupon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("couponNo", "hasRedeemCode", "canUse")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "couponNo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasRedeemCode")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RelatedCoupon").append(')') }

  public override fun fromJson(reader: JsonReader): RelatedCoupon {
    // Null here means the key was not seen. That is separate from a JSON null value, which throws
    // unexpectedNull while reading.
    var couponNo: Int? = null
    var hasRedeemCode: Boolean? = null
    var canUse: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> couponNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponNo", "couponNo", reader)
        1 -> hasRedeemCode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasRedeemCode",
            "hasRedeemCode", reader)
        2 -> canUse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canUse", "canUse", reader)
      }
    }
    reader.endObject()
    // A key missing from the object throws missingProperty. When a key repeats, the last value
    // read wins.
    return RelatedCoupon(
        couponNo = couponNo ?: throw Util.missingProperty("couponNo", "couponNo", reader),
        hasRedeemCode = hasRedeemCode ?: throw Util.missingProperty("hasRedeemCode", "hasRedeemCode", reader),
        canUse = canUse ?: false
    )
  }

  public override fun toJson(writer: JsonWriter, value: RelatedCoupon?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("couponNo")
    intAdapter.toJson(writer, value.couponNo)
    writer.name("hasRedeemCode")
    booleanAdapter.toJson(writer, value.hasRedeemCode)
    writer.name("canUse")
    booleanAdapter.toJson(writer, value.canUse)
    writer.endObject()
  }
}
