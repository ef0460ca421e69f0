package com.naver.vapp.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranslationModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TranslationModel>() {
  /**
   * Option indexes follow this order, so 0 is "resultData" and 1 is "targetLanguage" in the
   * selectName branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resultData", "targetLanguage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultData")

  /**
   * Caches the reflective defaults constructor; a race only looks it up twice and stores the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TranslationModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TranslationModel)"

  override fun fromJson(reader: JsonReader): TranslationModel {
    return reader.run {
      beginObject()
      var resultData: String? = null
      var targetLanguage: String? = null
      // Bits cleared for each property present in the JSON; set bits select constructor defaults
      var mask0 = -1
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
             resultData = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("resultData",
                "resultData", this)
             // Clears bit 0, so the constructor uses the parsed resultData instead of its default.
             mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            targetLanguage = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("targetLanguage",
                "targetLanguage", this)
            // Clears bit 1, so the constructor uses the parsed targetLanguage. With both keys
            // present mask0 ends as -4.
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          -1 -> {
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // Looked up after the object is read and reused on every later call; the extra int and
      // marker parameters select Kotlin default arguments.
      val localConstructor: Constructor<TranslationModel> = this@TranslationModelJsonAdapter.constructorRef
          ?: TranslationModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this@TranslationModelJsonAdapter.constructorRef = it }
      // Unset fields pass null, and the constructor default fills them because their mask bit is
      // still set.
      localConstructor.newInstance(resultData, targetLanguage, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: TranslationModel?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.run {
      beginObject()
      name("resultData")
      stringAdapter.toJson(this, value.resultData)
      name("targetLanguage")
      stringAdapter.toJson(this, value.targetLanguage)
      endObject()
    }
  }
}
