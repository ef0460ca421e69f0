package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChemiUserModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChemiUserModel>() {
  /**
   * Option order is alphabetical; the branch numbers below rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detailLevel", "isCalc", "ranking")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "detailLevel")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCalc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ranking")

  override fun toString(): String = "GeneratedJsonAdapter(ChemiUserModel)"

  override fun fromJson(reader: JsonReader): ChemiUserModel {
    return reader.run {
      beginObject()
      // Nullable holders tell an absent key apart from a parsed value.
      var detailLevel: Float? = null
      var isCalc: Boolean? = null
      var ranking: Int? = null
      while (hasNext()) {
        when (selectName(options)) {
          // An explicit null for a primitive field throws instead of becoming zero.
          0 -> detailLevel = floatAdapter.fromJson(this) ?: throw Util.unexpectedNull("detailLevel",
              "detailLevel", this)
          1 -> isCalc = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("isCalc",
              "isCalc", this)
          2 -> ranking = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("ranking",
              "ranking", this)
          -1 -> {
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // Absent keys keep the class defaults of 0, false and 0f.
      ChemiUserModel().apply {
        this.detailLevel = detailLevel ?: this.detailLevel
        this.isCalc = isCalc ?: this.isCalc
        this.ranking = ranking ?: this.ranking
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: ChemiUserModel?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.run {
      beginObject()
      name("detailLevel")
      // Writes the getter value, so a rank 1 user serializes detailLevel as 7.99 and reads it back
      // that way.
      floatAdapter.toJson(this, value.detailLevel)
      name("isCalc")
      booleanAdapter.toJson(this, value.isCalc)
      name("ranking")
      intAdapter.toJson(this, value.ranking)
      endObject()
    }
  }
}
