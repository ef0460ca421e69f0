package com.naver.vapp.model.store.fanshipplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes FanshipPlusUserRightInventory; all three timestamps are required, so an absent
 * or null field fails instead of defaulting.
 */
class FanshipPlusUserRightInventoryJsonAdapter(moshi: Moshi) :
  JsonAdapter<FanshipPlusUserRightInventory>() {
  /**
   * Option indices 0..2 must match the branches of the when in fromJson; reordering names here
   * silently swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rightStartAt", "rightExpireAt",
      "rightEndAt")

  /**
   * One primitive long adapter serves all three fields; primitive means a JSON null yields null
   * and is rejected below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "rightStartAt")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FanshipPlusUserRightInventory")
      append(')')
    }

  override fun fromJson(reader: JsonReader): FanshipPlusUserRightInventory {
    var rightStartAt: Long? = null
    var rightExpireAt: Long? = null
    var rightEndAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once rather than being treated as missing.
        0 -> rightStartAt = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rightStartAt", "rightStartAt", reader)
        1 -> rightExpireAt = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rightExpireAt", "rightExpireAt", reader)
        2 -> rightEndAt = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rightEndAt", "rightEndAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null, which throws missingProperty; duplicate keys keep
    // the last value.
    return FanshipPlusUserRightInventory(
        rightStartAt = rightStartAt ?: throw Util.missingProperty("rightStartAt", "rightStartAt",
            reader),
        rightExpireAt = rightExpireAt ?: throw Util.missingProperty("rightExpireAt", "rightExpireAt",
            reader),
        rightEndAt = rightEndAt ?: throw Util.missingProperty("rightEndAt", "rightEndAt", reader)
        )
    }

    /**
     * Writes every field unconditionally, so output always carries all three keys.
     */
    override fun toJson(writer: JsonWriter, value: FanshipPlusUserRightInventory?) {
      if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("rightStartAt")
      longAdapter.toJson(writer, value.rightStartAt)
      writer.name("rightExpireAt")
      longAdapter.toJson(writer, value.rightExpireAt)
      writer.name("rightEndAt")
      longAdapter.toJson(writer, value.rightEndAt)
      writer.endObject()
    }
  }
