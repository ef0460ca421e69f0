package com.naver.vapp.model.comment

import com.google.gson.annotations.JsonAdapter
import com.squareup.moshi.JsonClass
import org.json.JSONObject

/**
 * Gson uses this deserializer and Moshi uses the generated adapter. Only the Gson path decodes
 * contents.
 */
@JsonAdapter(TranslationContentDeserializer::class)
@JsonClass(generateAdapter = true)
data class TranslationContent(
    var lang: String = "",
    var contents: String = ""
) {
  companion object {
    const val JSON_LANG = "lang"
    const val JSON_CONTENTS = "contents"
  }
}

fun TranslationContent.toJsonString(): String {
  val jo = JSONObject()
  // Any exception from put is ignored, and the keys added so far are still returned.
  try {
    jo.put(TranslationContent.JSON_LANG, lang)
    jo.put(TranslationContent.JSON_CONTENTS, contents)
  } catch (e: Exception) {
  }
  return jo.toString()
}
