package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Moshi adapter for Chemi; one long adapter serves all seven Long fields.
 */
class ChemiJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Chemi>() {
  /**
   * The index of each name here must match its when branch and its mask bit below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bpm", "detailLevel",
      "displayLevelMajor", "displayLevelMinor", "isCalc", "level", "levelGauge", "ranking", "score")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "bpm")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(),
      "detailLevel")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCalc")

  @Volatile
  private var constructorRef: Constructor<Chemi>? = null

  override fun toString(): String {
    val typeName = "Chemi"
    return StringBuilder(27).append("GeneratedJsonAdapter(").append(typeName).append(')').toString()
  }

  override fun fromJson(reader: JsonReader): Chemi {
    var detailLevel: Float
    var displayLevelMajor: Long
    var displayLevelMinor: Long
    var level: Long
    var isCalc: Boolean
    var levelGauge: Long
    var ranking: Long
    var score: Long

    return reader.run {
      beginObject()
      // These placeholders only fill the argument list; a still-set mask bit makes the constructor
      // use the declared default, so isCalc still ends true when absent.
      level = 0
      levelGauge = level
      ranking = levelGauge
      isCalc = false
      score = ranking
      detailLevel = 0.0f
      displayLevelMinor = score
      displayLevelMajor = displayLevelMinor
      var bpm = displayLevelMajor
      // One bit per parameter in declaration order, bpm bit 0 through score bit 8.
      var mask0 = -1
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            // Present keys holding null throw rather than take the default.
            bpm = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("bpm", "bpm", this)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            detailLevel = floatAdapter.fromJson(this) ?: throw Util.unexpectedNull("detailLevel",
                "detailLevel", this)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            displayLevelMajor = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("displayLevelMajor",
                "displayLevelMajor", this)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            displayLevelMinor = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("displayLevelMinor",
                "displayLevelMinor", this)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
            isCalc = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("isCalc", "isCalc", this)
            mask0 = mask0 and 0xffffffef.toInt()
          }
          5 -> {
            level = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("level", "level", this)
            mask0 = mask0 and 0xffffffdf.toInt()
          }
          6 -> {
            levelGauge = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("levelGauge", "levelGauge", this)
            mask0 = mask0 and 0xffffffbf.toInt()
          }
          7 -> {
            ranking = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("ranking", "ranking", this)
            mask0 = mask0 and 0xffffff7f.toInt()
          }
          8 -> {
            score = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("score", "score", this)
            // Clears bit 8; if every key is present the mask is -512 and no default applies.
            mask0 = mask0 and 0xfffffeff.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()

      // Parameter types must match Chemi's nine fields in order, then the int mask and the marker,
      // or the lookup fails.
      val localConstructor: Constructor<Chemi>? = this@ChemiJsonAdapter.constructorRef ?:
      Chemi::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this@ChemiJsonAdapter.constructorRef = it }
      // Argument order must follow the constructor signature, not the JSON key order.
      val localInstance = localConstructor!!.newInstance(bpm, detailLevel, displayLevelMajor,
          displayLevelMinor, isCalc, level, levelGauge, ranking, score, mask0, null)
      localInstance
    }
  }

  override fun toJson(writer: JsonWriter, value: Chemi?) {
    // Throws on a null value; nullable writes need nullSafe().
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")

    writer.run {
      beginObject()
      name("bpm")
      longAdapter.toJson(this, value!!.bpm)

      name("detailLevel")
      floatAdapter.toJson(this, value.detailLevel)

      name("displayLevelMajor")
      longAdapter.toJson(this, value.displayLevelMajor)

      name("displayLevelMinor")
      longAdapter.toJson(this, value.displayLevelMinor)

      name("isCalc")
      booleanAdapter.toJson(this, value.isCalc)

      name("level")
      longAdapter.toJson(this, value.level)

      name("levelGauge")
      longAdapter.toJson(this, value.levelGauge)

      name("ranking")
      longAdapter.toJson(this, value.ranking)

      name("score")
      longAdapter.toJson(this, value.score)

      endObject()
    }
  }
}
